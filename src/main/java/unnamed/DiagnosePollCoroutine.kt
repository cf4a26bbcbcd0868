/*
 * Starts a diagnosis run on the server, then polls until a finished result whose ts differs from
 * the one in input, writing progress text, the result and a busy flag into Compose state. The busy
 * flag is set first and cleared in finally, so it resets on every exit, including the early
 * returns. A 409 from the start call means a run is already going, and polling continues. Any
 * other start failure ends the call with that error's description. If no new result comes in time,
 * fetchDiagnose is called.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject

class DiagnosePollCoroutine(
    private val input: JsonObject?,
    private val state: MutableState<Boolean>,
    private val statusFlow: MutableState<String?>,
    private val services: AppServices,
    private val resultHolder: MutableState<JsonObject?>,
    private val errorHolder: MutableState<String?>,
) {
    suspend fun pollDiagnose() {
        state.value = true
        statusFlow.value   = "Prüfung läuft …"
        // The ts of the caller's result is the baseline, and a null input gives a null baseline.
        val baseTs   = input?.let { jsonString(it, "ts") }
        try {
            var started  = true
            var conflict = false
            var other: Throwable? = null

            runCatching { services.api.post("/api/diagnose/run", JsonObject(emptyMap())) }
                .onFailure { e ->
                    if (e is ApiException && e.statusCode == 409) { started  = true; conflict = true }
                    else { other    = e; started  = false }
                }

            // other is never null here, because started only turns false in the branch that also
            // sets other.
            if (!started) { statusFlow.value = describe(other!!); return }
            if (conflict) statusFlow.value = "Läuft bereits – warte auf Ergebnis …"

            // Polls for at most two minutes, the wait growing by one second per round up to four seconds.
            val deadline = System.currentTimeMillis() + 120_000
            var delayMs  = 1_000L
            while (System.currentTimeMillis() < deadline) {
                delay(delayMs)
                delayMs = minOf(delayMs + 1_000L, 4_000L)
                // A failed GET skips this round but keeps the grown delay.
                val resp   = runCatching { services.api.get("/api/diagnose") }.getOrNull() ?: continue
                val result = resp["result"] as? JsonObject
                val status = resp["status"] as? JsonObject
                val done   = status?.let { jsonString(it, "state") } == "done"
                // Example: a done status with a result ts equal to baseTs is the old result, so
                // polling goes on.
                if (done && result != null && jsonString(result, "ts") != baseTs) {
                    resultHolder.value = resp; errorHolder.value = null
                    statusFlow.value   = "Prüfung abgeschlossen."; return
                }
            }
            statusFlow.value = "Keine neue Auswertung nach 2 Minuten."
            fetchDiagnose(services, resultHolder, errorHolder)
        } finally { state.value = false }
    }
}
