package unnamed

class StatusRefreshCoroutine(
    private val services: AppServices,
    private val loggedInState: MutableStateCell<Boolean>,
    private val vpnInfoState: MutableStateCell<JsonObject?>,
    private val sessionInfoState: MutableStateCell<JsonObject?>,
    private val sessionErrorState: MutableStateCell<String?>,
    private val statusTextState: MutableStateCell<String>,
    private val diagnosisState: MutableStateCell<DiagnosisResult>,
    private val summaryState: MutableStateCell<Any?>
) {
    suspend fun run() {
        val api = services.api
        val store = services.store

        loggedInState.setValue(api.isLoggedIn())

        // A failure here leaves the VPN info null without stopping the refresh.
        val diag = runCatching {
            val resp = api.get("/api/diagnose")
            val result = resp.get("result") as? JsonObject
            result?.get("counts") as? JsonObject
        }.getOrNull()
        vpnInfoState.setValue(diag)

        // Any failure while loading the session becomes the status text
        val status = runCatching {
            val session = api.get("/api/session")
            val vpn = session.get("vpn") as? JsonObject
            if (vpn != null) {
                sessionInfoState.setValue(vpn)
                sessionErrorState.setValue(null)
            } else {
                // Nested so that a failing /api/vpn only sets the session error and the status is
                // still computed.
                runCatching {
                    sessionInfoState.setValue(api.get("/api/vpn"))
                    sessionErrorState.setValue(null)
                }.onFailure { sessionErrorState.setValue(messageOf(it)) }
            }

            val authVal = session.get("auth")
            val authBool = authVal?.let { JsonUtils.boolValue(JsonUtils.primitive(it)) }
            // A missing, null or false auth value counts as not logged in.
            if (authBool == true) {
                val via = getString(session, "via") ?: "?"
                "angemeldet (${via})"
            } else {
                "nicht angemeldet"
            }
        }.getOrElse {
            val e = messageOf(it)
            // The error is kept hidden when VPN info was already stored before the failure.
            if (sessionInfoState.getValue() == null) sessionErrorState.setValue(e)
            e
        }
        statusTextState.setValue(status)

        // Each metric is fetched on its own, so one failure leaves only that value null.
        val cpu = runCatching { parsePercent(api.fetchText("cpu")) }.getOrNull()
        val ram = runCatching { parsePercent(api.fetchText("ram")) }.getOrNull()
        val disk = runCatching { parsePercent(api.fetchText("disk")) }.getOrNull()

        diagnosisState.setValue(DiagnosisResult(cpu, ram, disk))
        // Nothing is written and the summary is not refreshed when all three metrics failed.
        if (cpu != null || ram != null || disk != null) {
            val sample = MetricsSample(
                timestamp = System.currentTimeMillis(),
                cpu = cpu,
                ram = ram,
                disk = disk
            )
            MetricsWriter.write(store, sample)
            summaryState.setValue(MetricsWriter.summary(store))
        }
    }
}
