/*
 * Refreshes dashboard state in one pass: login flag, diagnose counts, session and VPN info with an
 * error, a status line and CPU, RAM and disk percentages. Each request sits in its own
 * runCatching, so a failure leaves that piece null or turns it into text instead of stopping later
 * steps. States are written in call order as soon as each value is known.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

class StatusRefreshCoroutine(
    private val services: AppServices,
    private val loggedInState: MutableState<Boolean>,
    private val vpnInfoState: MutableState<JsonObject?>,
    private val sessionInfoState: MutableState<JsonObject?>,
    private val sessionErrorState: MutableState<String?>,
    private val statusTextState: MutableState<String>,
    private val diagnosisState: MutableState<Triple<Float?, Float?, Float?>>,
    private val summaryState: MutableState<List<Triple<Float?, Float?, Float?>>>
) {
    suspend fun run() {
        val api = services.api
        val store = services.settings

        loggedInState.value = api.isLoggedIn()

        // A failed request or a missing "result" or "counts" object sets vpnInfoState to null.
        val diag = runCatching {
            val resp = api.get("/api/diagnose")
            val result = resp.get("result") as? JsonObject
            result?.get("counts") as? JsonObject
        }.getOrNull()
        vpnInfoState.value = diag

        // Any failure while loading the session becomes the status text
        val status = runCatching {
            val session = api.get("/api/session")
            val vpn = session.get("vpn") as? JsonObject
            if (vpn != null) {
                sessionInfoState.value = vpn
                sessionErrorState.value = null
            } else {
                // The separate /api/vpn request runs only when the session has no "vpn" object,
                // and its failure is stored as the session error without changing the status text.
                runCatching {
                    sessionInfoState.value = api.get("/api/vpn")
                    sessionErrorState.value = null
                }.onFailure { sessionErrorState.value = describe(it) }
            }

            val authVal = session.get("auth")
            val authBool = authVal?.let { it.jsonPrimitive.booleanOrNull }
            if (authBool == true) {
                val via = jsonString(session, "via") ?: "?"
                "angemeldet (${via})"
            } else {
                "nicht angemeldet"
            }
        }.getOrElse {
            val e = describe(it)
            // The error is stored only while sessionInfoState is still null, but the described
            // failure becomes the status text either way.
            if (sessionInfoState.value == null) sessionErrorState.value = e
            e
        }
        statusTextState.value = status

        val cpu = runCatching { parsePercent(api.getText("cpu")) }.getOrNull()
        val ram = runCatching { parsePercent(api.getText("ram")) }.getOrNull()
        val disk = runCatching { parsePercent(api.getText("disk")) }.getOrNull()

        diagnosisState.value = Triple(cpu, ram, disk)
        // If only RAM parses, the triple is (null, ram, null) and a sample is still written; with
        // all three null nothing is stored and summaryState keeps its old list.
        if (cpu != null || ram != null || disk != null) {
            val sample = MetricsSample(
                timestamp = System.currentTimeMillis(),
                cpu = cpu,
                ram = ram,
                disk = disk
            )
            MetricsWriter.write(store, sample)
            summaryState.value = loadHistory(store)
        }
    }
}
