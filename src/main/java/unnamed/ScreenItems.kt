/*
 * Builds the lazy-grid contents of the app's screens and the loaders that feed them. Each screen
 * function reads MutableState holders owned by its caller and writes results, error texts, busy
 * markers and pending confirmations back into them, so a state change recomposes the grid. Loads
 * go through loadInto, which keeps the last data on failure; server actions go through postAction,
 * which reloads only after a successful post. Several buttons that change the server first store a
 * pending action or token, and a later confirmation runs it in the given CoroutineScope. Java-side
 * bodies are reached through showJavaBody and the Composer.of adapter.
 */
@file:JvmMultifileClass
@file:JvmName("DiagnoseScreens")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

// True on screens wide enough for wider grid columns.
val LocalWideLayout = staticCompositionLocalOf { false }

// ── Die Java-Composables, mit dem Adapter-Composer aufgerufen ───────────────

@Composable
fun showCard(modifier: Modifier = Modifier, title: String? = null, content: @Composable ColumnScope.() -> Unit) =
    WireGuardUiKt.InfoCard(modifier, title, content as ComposableLambda, Composer.of(currentComposer), 0, 0)

// An error text; the VPN notice gets its "WireGuard öffnen" button.
@Composable
fun showError(text: String?) = WireGuardUiKt.VpnUnreachableMessage(text, Composer.of(currentComposer), 0)

/**
 * Always passes the plain Modifier and false in the third position; only the text, filled, enabled
 * and onClick vary between calls.
 */
@Composable
fun showButton(text: String, enabled: Boolean = true, filled: Boolean = false, onClick: () -> Unit) =
    WireGuardUiKt.ActionButton(text, Modifier, false, filled, enabled, onClick, Composer.of(currentComposer), 0, 0)

@Composable
fun showHtml(html: String) = WireGuardUiKt.HtmlText(html, Composer.of(currentComposer), 0)

// Runs one of the Java bodies (receiver, composer, change flags) at this place of the composition.
@Composable
fun showJavaBody(body: Function3<Any?, Any?, Any?, Any?>, receiver: Any?) {
    // The change flags are always 0; for a body such as OutlinedButtonLabel that makes (0 & 17) !=
    // 16 true, so its composer check gets true as its second argument.
    body.invoke(receiver, Composer.of(currentComposer), 0)
}

/**
 * Only the label differs: isLoggedIn true shows the stored marker, anything else plain Token.
 */
@Composable
fun tokenLabel(services: AppServices) = Text(if (services.api.isLoggedIn()) "Token (gespeichert)" else "Token")

// ── Laden ────────────────────────────────────────────────────────────────────

// Every load keeps the last data on failure and shows the error instead; a success clears the error.
private suspend fun <T> loadInto(data: MutableState<T>, error: MutableState<String?>, load: suspend () -> T) {
    // The error is cleared only after the new value is assigned, so a throwing load leaves the old
    // data and sets the new error text. For example, a first load that succeeds and a second that
    // fails keep the first result on screen beside describe's message.
    runCatching { data.value = load(); error.value = null }.onFailure { error.value = describe(it) }
}

// Posts an action; a failure becomes the error text, a success runs reload.
private suspend fun postAction(services: AppServices, path: String, error: MutableState<String?>, reload: suspend () -> Unit) {
    // Only the post sits inside runCatching; reload is called from onSuccess, so a reload that
    // throws is not turned into error text here, and the loaders used as reload in this document
    // catch their own failures.
    runCatching { services.api.post(path, JsonObject(emptyMap())) }
        .onSuccess { reload() }
        .onFailure { error.value = describe(it) }
}

/**
 * Each of these loaders fixes one path under /api; loadJson appends its path argument, so "info"
 * reads /api/info.
 */
suspend fun loadServices(services: AppServices, data: MutableState<JsonObject?>, error: MutableState<String?>) =
    loadInto(data, error) { services.api.get("/api/dienste") }

suspend fun loadContainers(services: AppServices, data: MutableState<JsonObject?>, error: MutableState<String?>) =
    loadInto(data, error) { services.api.get("/api/container") }

suspend fun loadJson(services: AppServices, path: String, data: MutableState<JsonElement?>, error: MutableState<String?>) =
    loadInto(data, error) { services.api.get("/api/$path") }

/**
 * A reply without a backups array, or with some other element there, yields an empty list; that
 * still counts as success and clears the error.
 */
suspend fun loadBackups(services: AppServices, entries: MutableState<List<JsonElement>>, error: MutableState<String?>) =
    loadInto(entries, error) { services.api.get("/api/backup")["backups"] as? JsonArray ?: emptyList() }

suspend fun loadUnmatched(
    services: AppServices,
    items: MutableState<List<JsonElement>>,
    error: MutableState<String?>,
    status: MutableState<String?>,
) = loadInto(items, error) {
    // status is written before the list is returned, so it changes even when items is missing and
    // the list falls back to empty; if get throws, neither status nor items changes.
    val answer = services.api.get("/api/ungematcht")
    status.value = jsonString(answer, "status")
    answer["items"] as? JsonArray ?: emptyList()
}

/**
 * Hands report to ApiCommandJob with the first argument 0 and the command name diagnose, and
 * returns once run returns.
 */
suspend fun sendDiagnoseReport(services: AppServices, report: MutableState<String?>) =
    ApiCommandJob(0, services, "diagnose", report).run()

// The status screen's data; a session that loads marks the server online for the widget, a failure offline.
suspend fun loadStatus(
    services: AppServices,
    status: MutableState<JsonObject?>,
    details: MutableState<JsonObject?>,
    vpn: MutableState<JsonObject?>,
    info: MutableState<String?>,
    error: MutableState<String?>,
    usage: MutableState<Triple<Float?, Float?, Float?>>,
    history: MutableState<List<Triple<Float?, Float?, Float?>>>,
) {
    // online is true only when the session request succeeded; status and error follow the same
    // keep-old-data rule as loadInto.
    val online = runCatching { status.value = services.api.get("/api/session"); error.value = null }
        .onFailure { error.value = describe(it) }.isSuccess
    // The refresh runs whether or not the session loaded; the fresh mutableStateOf(false) and
    // mutableStateOf("") passed here are not kept, so nothing written to them is read by this
    // function.
    StatusRefreshCoroutine(services, mutableStateOf(false), details, vpn, info, mutableStateOf(""), usage, history).run()
    // Recorded last, after the refresh has returned, with the session result alone deciding
    // online.
    HealthCheck.record(services.context, services.settings, online)
}

/**
 * Example: {"auth": true, "via": "token"} gives "angemeldet (token)", auth true without via gives
 * "angemeldet (?)", and a null session or auth false gives "nicht angemeldet".
 */
fun loginText(session: JsonObject?): String =
    if (session?.get("auth")?.jsonPrimitive?.booleanOrNull == true) "angemeldet (" + (jsonString(session, "via") ?: "?") + ")"
    else "nicht angemeldet"

// ── Rasterinhalte der Bildschirme ─────────────────────────────────────────────

// A Java body as a grid item across the full width, with the grid item as its receiver.
fun LazyGridScope.fullWidthBody(body: Function3<Any?, Any?, Any?, Any?>) =
    item(span = { GridItemSpan(maxLineSpan) }) { showJavaBody(body, LayoutScope.of(this)) }

/**
 * The item is added even while error holds null; showError then receives null and decides what to
 * draw.
 */
fun LazyGridScope.errorItem(error: MutableState<String?>) = fullWidthItem { showError(error.value) }

/**
 * A null state is shown as the dash, while colorForState still receives the null.
 */
@Composable
private fun stateText(state: String?) = Text(state ?: "–", color = colorForState(state))

/**
 * One unkeyed card per object in the dienste array; busy holds the name of the service being
 * restarted, and while it is set every restart button is disabled.
 */
fun LazyGridScope.servicesItems(
    error: MutableState<String?>,
    data: MutableState<JsonObject?>,
    scope: CoroutineScope,
    services: AppServices,
    busy: MutableState<String?>,
) {
    errorItem(error)
    for (service in data.value?.objectList("dienste").orEmpty()) {
        val name = jsonString(service, "name") ?: "?"
        item {
            showCard(title = name) {
                stateText(jsonString(service, "state"))
                // For example, while busy is "web" that card reads "Startet neu …" and all others
                // keep "Neu starten" but are disabled.
                showButton(if (busy.value == name) "Startet neu …" else "Neu starten", enabled = busy.value == null) {
                    scope.launch {
                        // busy is set before the post and cleared after the post and its reload
                        // have finished, so the label stays until the list has been read again.
                        busy.value = name
                        postAction(services, "/api/dienste/$name/restart", error) { loadServices(services, data, error) }
                        busy.value = null
                    }
                }
            }
        }
    }
}

/**
 * Cards are keyed by container name, so each name must be unique within the list, as a lazy grid
 * requires distinct keys.
 */
fun LazyGridScope.containerItems(
    error: MutableState<String?>,
    data: MutableState<JsonObject?>,
    scope: CoroutineScope,
    services: AppServices,
    busy: MutableState<String?>,
    pendingConfirm: MutableState<Pair<String, () -> Unit>?>,
    refreshKey: Int,
) {
    errorItem(error)
    for (container in data.value?.objectList("container").orEmpty()) {
        val name = jsonString(container, "name") ?: "?"
        val state = jsonString(container, "state")
        // Only the exact state "läuft" offers stop and restart; any other state, null included,
        // offers just start.
        val actions = if (state == "läuft") listOf("stop" to "Stoppen", "restart" to "Neustart") else listOf("start" to "Starten")
        item(key = name) {
            showCard(title = name) {
                stateText(state)
                Row {
                    for ((action, label) in actions) {
                        showButton(if (busy.value == name) "…" else label, enabled = busy.value == null) {
                            // A click posts nothing: it stores the question, e.g. "Container
                            // „web“: Stoppen?", together with the action, which runs only when a
                            // confirmation invokes it.
                            pendingConfirm.value = "Container „$name“: $label?" to {
                                scope.launch {
                                    busy.value = name
                                    postAction(services, "/api/container/$name/$action", error) { loadContainers(services, data, error) }
                                    busy.value = null
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// CPU, RAM and disk as lines over a 0-100 % grid, oldest sample on the left; an unknown value breaks its line.
fun DrawScope.drawUsageHistory(colors: ColorScheme, history: List<Triple<Float?, Float?, Float?>>, lineColors: List<Color>) {
    // Grid lines at 0, 50 and 100 %: with a height of 200 they fall at y 200, 100 and 0.
    for (percent in listOf(0f, 50f, 100f)) {
        val y = size.height * (1f - percent / 100f)
        drawLine(colors.outlineVariant, Offset(0f, y), Offset(size.width, y))
    }
    // Fewer than two samples give a divisor of 1 instead of 0 or −1; five samples over a width of
    // 400 give a step of 100, placing them at x 0 to 400.
    val step = size.width / (history.size - 1).coerceAtLeast(1)
    val metrics = listOf<(Triple<Float?, Float?, Float?>) -> Float?>({ it.first }, { it.second }, { it.third })
    metrics.forEachIndexed { line, metric ->
        var previous: Offset? = null
        history.forEachIndexed { index, sample ->
            val point = metric(sample)?.let { Offset(index * step, size.height * (1f - it.coerceIn(0f, 100f) / 100f)) }
            if (point != null) {
                // A point whose predecessor was unknown or absent becomes a dot, otherwise a line
                // from the previous point; CPU values 10, null, 20, 30 give dots at indexes 0 and
                // 2 and one line from 2 to 3.
                previous?.let { drawLine(lineColors[line], it, point, 2.dp.toPx()) } ?: drawCircle(lineColors[line], 2.dp.toPx(), point)
            }
            // previous takes null for an unknown value, which is what starts a fresh segment at
            // the next known value.
            previous = point
        }
    }
}

// The sections call this from Java with the R8 shape (…, Object modifier, Composer, int).
@Composable
fun showSection(services: AppServices, id: String, title: String, refreshKey: Int, modifier: Any?) =
    showJsonCard(services, id, title, refreshKey, modifier as? Modifier ?: Modifier)

/**
 * Adds eleven single-cell items, one per section number 0 to 10, each rendered by
 * ContentSectionRenderer with the same refreshKey.
 */
fun LazyGridScope.contentItems(services: AppServices, refreshKey: Int) {
    for (section in 0..10) {
        item { showJavaBody(ContentSectionRenderer(services, refreshKey, section.toByte()), LayoutScope.of(this)) }
    }
}

fun LazyGridScope.diagnoseItems(
    diagnose: JsonObject?,
    error: MutableState<String?>,
    colors: ColorScheme,
    result: MutableState<JsonObject?>,
    running: Boolean,
    scope: CoroutineScope,
    services: AppServices,
    starting: MutableState<Boolean>,
    report: MutableState<String?>,
    confirmSend: MutableState<Boolean>,
    logs: MutableState<Map<String, String>>,
) {
    errorItem(error)
    fullWidthItem {
        showCard(title = "Diagnose") {
            Text("Stand: " + (diagnose?.let { jsonString(it, "ts") } ?: "–"), color = colors.onSurface)
            diagnose?.get("counts")?.let { Text(formatValue(it), color = colors.onSurface) }
            Row {
                // Disabled while running is true; the coroutine receives the current diagnose
                // object with starting, report, result and error.
                showButton("Prüfung starten", enabled = !running) {
                    scope.launch { DiagnosePollCoroutine(diagnose, starting, report, services, result, error).pollDiagnose() }
                }
                // This button only raises confirmSend; nothing is sent from here.
                showButton("An Grok senden") { confirmSend.value = true }
            }
            showOptionalText(report.value)
        }
    }
    // One card per object in the checks array; a missing diagnose or array adds none.
    for (check in diagnose?.objectList("checks").orEmpty()) {
        val name = jsonString(check, "name") ?: "?"
        val state = jsonString(check, "state")
        item {
            showCard(title = name) {
                stateText(state)
                jsonString(check, "msg")?.let { Text(it, color = colors.onSurface) }
                // A check's log is shown on request and hidden again with the same button.
                val log = check["log"]
                if (log != null) {
                    // logs maps a check name to its formatted log text, so two checks with the
                    // same name share one entry and toggle together.
                    val shown = logs.value[name]
                    showButton(if (shown == null) "Log anzeigen" else "Log ausblenden") {
                        // Showing adds the name with its formatted log and hiding removes it, e.g.
                        // {} becomes {"disk": text} and then {} again.
                        logs.value = if (shown == null) logs.value + (name to formatValue(log)) else logs.value - name
                    }
                    showOptionalText(shown)
                }
            }
        }
    }
}

/**
 * Entries that are not JSON objects get a card titled Sicherung with their formatted value;
 * objects show their state and then one line per other key.
 */
fun LazyGridScope.backupItems(error: MutableState<String?>, entries: MutableState<List<JsonElement>>, services: AppServices) {
    errorItem(error)
    for (entry in entries.value) {
        val backup = entry as? JsonObject
        item {
            showCard(title = backup?.let { jsonString(it, "name") } ?: "Sicherung") {
                if (backup == null) {
                    Text(formatValue(entry))
                } else {
                    stateText(jsonString(backup, "state"))
                    // name and state are skipped because they already appear as title and state
                    // text; an object with name, state and size adds a single size line.
                    for ((key, value) in backup) if (key != "name" && key != "state") Text(key + ": " + formatValue(value))
                }
            }
        }
    }
}

fun LazyGridScope.connectionItems(
    services: AppServices,
    refreshKey: Int,
    scope: CoroutineScope,
    preview: MutableState<JsonObject?>,
    message: MutableState<String?>,
    restartToken: MutableState<String?>,
) {
    fullWidthItem { showJsonCard(services, "aktiv", "Gerade aktiv", refreshKey) }
    fullWidthItem {
        showCard(title = "Verbindungen und Neustart") {
            Row {
                // Both ask the server first: the dry run of the disconnect, and the nonce of a reboot.
                showButton("Verbindungen trennen") {
                    scope.launch {
                        // preview receives the server's whole answer; a failure leaves preview
                        // unchanged and puts the error into message.
                        runCatching { preview.value = services.api.post("/api/trennen", JsonObject(emptyMap())); message.value = null }
                            .onFailure { message.value = describe(it) }
                    }
                }
                showButton("Server neu starten") {
                    scope.launch {
                        runCatching {
                            // An answer without nonce stores "" rather than null, so a successful
                            // post sets restartToken in either case.
                            restartToken.value = jsonString(services.api.post("/api/reboot", JsonObject(emptyMap())), "nonce") ?: ""
                            message.value = null
                        }.onFailure { message.value = describe(it) }
                    }
                }
            }
            showOptionalText(message.value)
        }
    }
}

fun disconnectSessions(
    dry: JsonObject,
    scope: CoroutineScope,
    preview: MutableState<JsonObject?>,
    services: AppServices,
    message: MutableState<String?>,
) {
    // preview is cleared before the launch, so the dry-run result is gone even if the job later
    // fails; the nonce comes from the dry run and may be null.
    preview.value = null
    scope.launch { ApiCommandJob(2, services, jsonString(dry, "nonce"), message).run() }
}

// Step 1 of the reboot only hands the server's nonce on to the typed confirmation of step 2.
fun confirmRestartStep(
    scope: CoroutineScope,
    restartToken: MutableState<String?>,
    services: AppServices,
    token: String,
    restartConfirm: MutableState<String?>,
    confirmInput: MutableState<String>,
    message: MutableState<String?>,
) {
    // The three writes move the flow on: restartToken back to null, the typed input emptied, and
    // restartConfirm set to the token.
    restartToken.value = null
    confirmInput.value = ""
    restartConfirm.value = token
}

@Composable
fun restartConfirmButton(
    scope: CoroutineScope,
    services: AppServices,
    code: String,
    confirmInput: MutableState<String>,
    restartConfirm: MutableState<String?>,
    message: MutableState<String?>,
) {
    // Enabled only for the exact, case-sensitive input NEUSTART, so "neustart" or "NEUSTART " keep
    // it disabled; a click clears restartConfirm before launching the job with the code.
    TextButton(
        onClick = {
            restartConfirm.value = null
            scope.launch { ApiCommandJob(3, services, code, message).run() }
        },
        enabled = confirmInput.value == "NEUSTART"
    ) { Text("Neustart", color = colorRed) }
}

fun LazyGridScope.unmatchedItems(
    services: AppServices,
    refreshKey: Int,
    scope: CoroutineScope,
    details: MutableState<String?>,
    status: MutableState<String?>,
    error: MutableState<String?>,
    confirmMessage: MutableState<String>,
    busy: MutableState<String?>,
    reload: MutableIntState,
    pendingAction: MutableState<(() -> Unit)?>,
    items: MutableState<List<JsonElement>>,
) {
    errorItem(error)
    fullWidthItem { showOptionalText(status.value) }
    for (entry in items.value) {
        // Entries that are not objects or lack an id are skipped, and the id serves as both the
        // item key and the title fallback.
        val item = entry as? JsonObject ?: continue
        val id = jsonString(item, "id") ?: continue
        val title = jsonString(item, "titel") ?: id
        item(key = id) {
            showCard(title = title) {
                jsonString(item, "grund")?.let { Text(it) }
                Row {
                    showButton("Details") { details.value = formatValue(item) }
                    for ((action, label) in listOf("erneut" to "Erneut suchen", "ignorieren" to "Ignorieren")) {
                        showButton(if (busy.value == id) "…" else label, enabled = busy.value == null) {
                            // The question and the action go into two separate states,
                            // confirmMessage first and then pendingAction.
                            confirmMessage.value = "„$title“: $label?"
                            pendingAction.value = {
                                scope.launch {
                                    busy.value = id
                                    // A successful action only increments reload, so the list is
                                    // read again only where that counter is observed; busy is
                                    // cleared once the post returns.
                                    postAction(services, "/api/ungematcht/$id/$action", error) { reload.intValue++ }
                                    busy.value = null
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

fun LazyGridScope.statusItems(
    colors: ColorScheme,
    status: MutableState<JsonObject?>,
    error: MutableState<String?>,
    info: MutableState<String?>,
    vpn: MutableState<JsonObject?>,
    details: MutableState<JsonObject?>,
    usage: MutableState<Triple<Float?, Float?, Float?>>,
    history: MutableState<List<Triple<Float?, Float?, Float?>>>,
    services: AppServices,
    refreshKey: Int,
) {
    if (services.settings.baseUrl().startsWith("http://")) fullWidthItem { showInsecureWarning() }
    errorItem(error)
    fullWidthItem { showCard(title = "Sitzung") { Text(loginText(status.value), color = colors.onSurface) } }
    fullWidthItem { showVpnStatus(vpn.value, info.value) }
    // The three usage bars are single-cell items, while the other entries span the full width.
    item { showUsageBar("CPU", usage.value.first) }
    item { showUsageBar("RAM", usage.value.second) }
    item { showUsageBar("Disk", usage.value.third) }
    fullWidthItem { showCard(title = "Verlauf") { showUsageChart(history.value) } }
    fullWidthItem { showJsonView(details.value) }
    // Keyed by refreshKey, so each refresh reads the crash folder again.
    fullWidthItem { key(refreshKey) { showCrashReports(services) } }
}

fun LazyGridScope.settingsItems(
    services: AppServices,
    colors: ColorScheme,
    url: MutableState<String>,
    token: MutableState<String>,
    scope: CoroutineScope,
    onSaved: () -> Unit,
    message: MutableState<String?>,
    onFxChange: (String) -> Unit,
    fx: MutableState<String>,
    refresh: MutableIntState,
    bg: MutableState<Boolean>,
    refreshKey: Int,
) {
    // Each choice below updates its in-memory state and is also written to the same preferences at
    // once with apply.
    val prefs = services.settings.prefs
    fullWidthBody(TokenSettingsScreen(services, AppPalette.from(colors), url, token, scope, onSaved, message, 1))
    item {
        showCard(title = "Aktualisierung alle") {
            Row {
                // Four fixed intervals in seconds; the one equal to refresh is drawn filled.
                for (seconds in listOf(15, 30, 60, 120)) {
                    showButton("$seconds s", filled = refresh.intValue == seconds) {
                        refresh.intValue = seconds
                        prefs.edit().putInt("refresh", seconds).apply()
                    }
                }
            }
        }
    }
    item {
        showCard(title = "Hintergrundprüfung") {
            Row {
                // The new value is stored before it is passed to HealthCheck.schedule.
                Switch(checked = bg.value, onCheckedChange = {
                    bg.value = it
                    prefs.edit().putBoolean("bg", it).apply()
                    HealthCheck.schedule(services.context, it)
                })
                Text(if (bg.value) "  an" else "  aus", color = colors.onSurface)
            }
        }
    }
    item {
        showCard(title = "Effekte") {
            Row {
                for (mode in listOf("auto", "an", "aus")) {
                    // The chosen mode is stored before onFxChange is called with it.
                    showButton(mode, filled = fx.value == mode) {
                        fx.value = mode
                        prefs.edit().putString("fx", mode).apply()
                        onFxChange(mode)
                    }
                }
            }
        }
    }
    item {
        // progress holds null while idle and a Float share while loading; any value that is not a
        // Float re-enables the button and hides the percentage.
        val progress = remember { mutableStateOf<Any?>(null) }
        val updateError = remember { mutableStateOf<String?>(null) }
        showCard(title = "App-Update") {
            val share = progress.value as? Float
            // A share of 0.42 shows "Lade … 42 %"; toInt truncates, so 0.999 shows 99 %.
            if (share != null) Text("Lade … ${(share * 100).toInt()} %", color = colors.onSurface)
            showButton("Update laden", enabled = share == null) {
                updateError.value = null
                // Setting 0f before the launch disables the button on the next recomposition, so
                // the download is not started twice from this card.
                progress.value = 0f
                val updater = ApkUpdater(services.context, services.api)
                // baseUrl has trailing slashes removed, so the update path is appended without a
                // double slash.
                val apkUrl = services.settings.baseUrl() + "/api/update/foxpanel.apk"
                scope.launch { BackgroundTaskCoroutine(2, null, updater, apkUrl, progress, updateError).invoke(this) }
            }
            showError(updateError.value)
        }
    }
}

@Composable
fun vpnCardContent(colors: ColorScheme, vpnJson: JsonObject?, running: Boolean?, context: Context, enabled: Boolean?, info: String?) =
    showJavaBody(VpnScreenLambda(AppPalette.from(colors), vpnJson, running, context, enabled, info), null)

// ── Grok und Jellyfin ─────────────────────────────────────────────────────────

@Composable
fun showGrok(services: AppServices, refreshKey: Int) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<JsonObject?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val result = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf<String?>(null) }
    val confirm = remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    // Reloads the status whenever refreshKey changes, with the same keep-old-data rule.
    androidx.compose.runtime.LaunchedEffect(refreshKey) { loadInto(status, error) { services.api.get("/api/grok") } }
    showGrid {
        fullWidthBody(VpnScreenLambda(error, status, scope, services, message, result, 1))
        result.value?.let { answer -> fullWidthItem { showCard(title = "Antwort") { showHtml(answer) } } }
        fullWidthItem {
            showCard(title = "Berichte an Grok") {
                for (name in serviceNames) {
                    // One button per entry in serviceNames; each builds a ReportSendAction with
                    // the shared sending and confirm states.
                    showButton("Bericht „$name“") { ReportSendAction(name, scope, services, sending, confirm).invoke() }
                }
                showOptionalText(sending.value)
            }
        }
    }
    // Drawn outside the grid, and shown whenever confirm holds a pair.
    confirmDialog(confirm)
}

@Composable
fun showJellyfin(services: AppServices, refreshKey: Int) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val tasks = remember { mutableStateOf<List<JsonObject>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val history = remember { mutableStateOf<JsonObject?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val confirm = remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    val reload = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    // The listener increments reload, and reload is a key of the effect below, so each call starts
    // loadAll again.
    val listener = remember { ListenerHolder { reload.intValue++ } }
    // Runs again on a new refreshKey or a bumped reload counter.
    androidx.compose.runtime.LaunchedEffect(refreshKey, reload.intValue) { PlaytestLoader(services, tasks, history, error).loadAll() }
    showGrid {
        fullWidthBody(TestListContent(scope, services, tasks, error, confirm, message, listener, error, 2))
        fullWidthBody(TestListContent(scope, services, error, history, confirm, message, listener, error, 1))
    }
    confirmDialog(confirm)
}

// The "Bestätigen" dialog of a pending action; it is cleared before the action runs.
@Composable
fun confirmDialog(pending: MutableState<Pair<String, () -> Unit>?>) {
    // With nothing pending no dialog is drawn; the pair is read once, so Ja runs the action that
    // was shown.
    val confirm = pending.value ?: return
    // Both the confirm and the dismiss lambdas set pending to null, so either choice removes the
    // dialog.
    showAlertDialog("Bestätigen", confirm.first, "Ja", false, { pending.value = null; confirm.second() }, { pending.value = null })
}
