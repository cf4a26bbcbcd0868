/*
 * Composable screens for a home-server diagnostics app, built from remembered state, loaders and
 * grid helpers. Most screens keep their own remembered data, error and busy state. They start a
 * LaunchedEffect keyed on refreshKey, so raising the key reloads the data, and they hand that
 * state to a LazyGridScope builder that showGrid renders. Confirmation dialogs follow nullable
 * state: a non-null value shows the dialog, and both buttons clear it. The helpers at the end turn
 * JSON into one-line display text, map state names to colors, and read integers with a default of
 * 0.
 */
@file:JvmMultifileClass
@file:JvmName("DiagnoseScreens")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.io.File

val serviceNames = listOf("status", "container", "dienste", "aktiv", "disk", "backup", "ungematcht")

/**
 * colorRed marks critical usage values and danger dialogs; colorForState maps "rot" and "gelb" to
 * the first two colors and any other state, including null, to colorDefault.
 */
val colorRed = Color(0xFFE5484D)
val colorYellow = Color(0xFFF5A524)
val colorDefault = Color(0xFF4EA8DE)

@Composable
fun showServices(services: AppServices, refreshKey: Int) {
    // data and error start as null, so the first frame shows the grid before loadServices has set
    // either one; busy is shared with servicesItems.
    val scope = rememberCoroutineScope()
    val data = remember { mutableStateOf<JsonObject?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf<String?>(null) }
    // When refreshKey changes, Compose cancels the running load and starts a new one, so at most
    // one load per screen is in flight.
    LaunchedEffect(refreshKey) { loadServices(services, data, error) }
    showGrid { servicesItems(error, data, scope, services, busy) }
}

@Composable
fun showContainers(services: AppServices, refreshKey: Int) {
    val scope = rememberCoroutineScope()
    val data = remember { mutableStateOf<JsonObject?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf<String?>(null) }
    // Rückfrage vor einer Aktion: Text und auszuführende Aktion
    val pendingConfirm = remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }
    LaunchedEffect(refreshKey) { loadContainers(services, data, error) }
    showGrid { containerItems(error, data, scope, services, busy, pendingConfirm, refreshKey) }
    // The value is read into a local val because a MutableState getter cannot be smart-cast to
    // non-null.
    val confirm = pendingConfirm.value
    if (confirm != null) {
        val (message, action) = confirm
        // The pair is cleared before the action runs, so the dialog closes even if the action
        // throws, and an action that sets a new confirmation is not wiped out afterwards.
        showAlertDialog(
            "Bestätigen",
            message,
            "Ja",
            false,
            { pendingConfirm.value = null; action() },
            { pendingConfirm.value = null }
        )
    }
}

@Composable
fun showUsageChart(history: List<Triple<Float?, Float?, Float?>>) {
    val colors = MaterialTheme.colorScheme
    // Legend and drawing get the same three colors, matched by index to CPU, RAM and Disk; a
    // fourth series would need both lists extended, or lineColors[index] fails.
    val lineColors = listOf(colors.primary, colors.secondary, Color(0xFF19D26B))
    Row {
        listOf("CPU", "RAM", "Disk").forEachIndexed { index, name ->
            Text("● " + name + "  ", color = lineColors[index], fontSize = 13.sp)
        }
    }
    // Each history entry is one CPU/RAM/Disk sample, and any of its three values may be null.
    Canvas(Modifier.fillMaxWidth().height(160.dp)) { drawUsageHistory(colors, history, lineColors) }
}

@Composable
fun showJsonCard(services: AppServices, path: String, title: String, refreshKey: Int, modifier: Modifier = Modifier) {
    val data = remember { mutableStateOf<JsonElement?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on path as well, so the same card pointed at another path drops the old load and
    // fetches again.
    LaunchedEffect(path, refreshKey) { loadJson(services, path, data, error) }
    showCard(modifier, title) {
        showOptionalText(error.value)
        // While data is null, the card shows only its title and any error.
        data.value?.let { Text(formatValue(it)) }
    }
}

@Composable
fun showAlertDialog(
    title: String,
    message: String,
    confirmText: String,
    danger: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // danger defaults to true, which gives a red title and confirm text; with false
                // the button keeps its theme color. The confirm dialogs pass false by position,
                // while the disconnect and restart dialogs keep the red default.
                Text(confirmText, color = if (danger) colorRed else Color.Unspecified)
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Abbrechen") } },
        title = { Text(title, color = if (danger) colorRed else colors.onSurface) },
        text = { Text(message, color = colors.onSurface) },
        containerColor = colors.surface
    )
}

@Composable
fun showCrashReports(services: AppServices) {
    // The folder is listed once, on first composition, newest first; a missing folder makes
    // listFiles return null, and that becomes an empty list. Reports written later show up only
    // after the screen is composed anew.
    val crashes = remember {
        mutableStateOf(
            File(services.context.filesDir, "crash").listFiles()
                ?.sortedWith(compareByDescending<File> { it.lastModified() }) ?: emptyList()
        )
    }
    val selected = remember { mutableStateOf<File?>(null) }
    showCard(title = "Absturzberichte (lokal)") {
        for (crashFile in crashes.value) {
            TextButton(onClick = { selected.value = crashFile }) { Text(crashFile.name) }
        }
    }
    val file = selected.value
    if (file != null) {
        // The file is read as UTF-8 while the dialog is being composed; dismissing clears
        // selected, and that removes the dialog.
        showInfoDialog(file.name, file.readText(Charsets.UTF_8), { selected.value = null })
    }
}

@Composable
fun showJsonView(json: JsonObject?) {
    val colors = MaterialTheme.colorScheme
    showCard {
        // A null object is shown as "–" instead of an empty card.
        Text(
            if (json != null) formatValue(json) else "–",
            color = colors.onSurface,
            fontFamily = FontFamily.Monospace,
            fontSize = 12.sp
        )
    }
}

@Composable
fun showDiagnoseResult(services: AppServices, refreshKey: Int) {
    val colors = MaterialTheme.colorScheme
    val scope = rememberCoroutineScope()
    val result = remember { mutableStateOf<JsonObject?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val report = remember { mutableStateOf<String?>(null) }
    val starting = remember { mutableStateOf(false) }
    val logs = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val confirmSend = remember { mutableStateOf(false) }
    LaunchedEffect(refreshKey) { fetchDiagnose(services, result, error) }
    val diagnose = result.value?.get("result") as? JsonObject
    val status = result.value?.get("status") as? JsonObject
    // Example: with starting false and status {"state":"running"}, running is true; if status or
    // its state is missing, null is compared with "running" and running is false.
    val running = starting.value || (if (status != null) jsonString(status, "state") else null) == "running"
    showGrid {
        diagnoseItems(diagnose, error, colors, result, running, scope, services, starting, report, confirmSend, logs)
    }
    // The report is sent only after this dialog is confirmed; it is launched in the screen's scope
    // so that closing the dialog does not cancel it.
    if (confirmSend.value) {
        showAlertDialog(
            "An Grok senden",
            "Fehlerbericht an Grok senden?",
            "Senden",
            false,
            { confirmSend.value = false; scope.launch { sendDiagnoseReport(services, report) } },
            { confirmSend.value = false }
        )
    }
}

suspend fun fetchDiagnose(
    services: AppServices,
    result: MutableState<JsonObject?>,
    error: MutableState<String?>,
) {
    runCatching {
        // The cast sits inside runCatching, so a response that is not a JSON object becomes an
        // error text from describe instead of a crash.
        result.value = services.api.get("/api/diagnose") as JsonObject
        // error is cleared only on success; on failure the previous result stays visible next to
        // the new error.
        error.value = null
    }.onFailure { error.value = describe(it) }
}

// ── Composable-Hilfsfunktionen ───────────────────────────────────────────────

@Composable
fun showGrid(content: LazyGridScope.() -> Unit) {
    // Adaptive columns: for a 900 dp wide screen minus 32 dp padding, (868 + 12) / (340 + 12)
    // gives 2 columns; the wide layout sets the minimum width to 420 dp.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(if (LocalWideLayout.current) 420.dp else 340.dp),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = content
    )
}

@Composable
fun showBackups(services: AppServices, refreshKey: Int) {
    val entries = remember { mutableStateOf<List<JsonElement>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(refreshKey) { loadBackups(services, entries, error) }
    // entries starts empty, so until loadBackups fills it the grid shows whatever backupItems
    // renders for an empty list.
    showGrid { backupItems(error, entries, services) }
}

@Composable
fun showConnectionControls(services: AppServices, refreshKey: Int) {
    val scope = rememberCoroutineScope()
    val message = remember { mutableStateOf<String?>(null) }
    val preview = remember { mutableStateOf<JsonObject?>(null) }
    val restartToken = remember { mutableStateOf<String?>(null) }
    val restartConfirm = remember { mutableStateOf<String?>(null) }
    val confirmInput = remember { mutableStateOf("") }
    // connectionItems starts both flows: setting preview to a dry-run result opens the disconnect
    // dialog, and setting restartToken opens restart step 1.
    showGrid { connectionItems(services, refreshKey, scope, preview, message, restartToken) }

    val dry = preview.value
    if (dry != null) {
        // ttl falls back to "60" when the dry run gives none. Example: ttl 30, jellyfin {"n":2}
        // gives "Probelauf (gilt 30 s):" followed by "Jellyfin: n: 2".
        val ttl = jsonString(dry, "ttl") ?: "60"
        val jellyfin = dry["jellyfin"]?.let { formatValue(it) } ?: "–"
        val dispatcharr = dry["dispatcharr"]?.let { formatValue(it) } ?: "–"
        val errors = dry["errors"]
        // A missing key or an empty array adds no error line; any other value, e.g. ["timeout"],
        // adds "Fehler: timeout".
        val text = "Probelauf (gilt " + ttl + " s):\n\nJellyfin: " + jellyfin + "\nDispatcharr: " + dispatcharr +
            (if (errors != null && !(errors is JsonArray && errors.isEmpty())) "\nFehler: " + formatValue(errors) else "")
        showAlertDialog(
            "Verbindungen wirklich trennen?",
            text,
            "Jetzt trennen",
            onConfirm = { disconnectSessions(dry, scope, preview, services, message) },
            onDismiss = { preview.value = null }
        )
    }

    // Neustart in zwei Schritten: erst Rückfrage, dann Eingabe zur Bestätigung
    val token = restartToken.value
    // Step 1 keeps the red danger style; its confirm hands token, restartConfirm and confirmInput
    // to confirmRestartStep, which leads on to step 2.
    if (token != null) {
        showAlertDialog(
            "Neustart – Schritt 1 von 2",
            "Heimserver wird neu gestartet. Alle Dienste sind einige Minuten offline. Fortfahren?",
            "Weiter",
            onConfirm = { confirmRestartStep(scope, restartToken, services, token, restartConfirm, confirmInput, message) },
            onDismiss = { restartToken.value = null }
        )
    }

    // Step 2 is shown while restartConfirm holds a code; the typed text lives in confirmInput, and
    // restartConfirmButton checks it against the code.
    val code = restartConfirm.value
    if (code != null) {
        val colors = MaterialTheme.colorScheme
        AlertDialog(
            onDismissRequest = { restartConfirm.value = null },
            confirmButton = { restartConfirmButton(scope, services, code, confirmInput, restartConfirm, message) },
            dismissButton = { TextButton(onClick = { restartConfirm.value = null }) { Text("Abbrechen") } },
            title = { Text("Neustart – Schritt 2 von 2") },
            text = {
                OutlinedTextField(value = confirmInput.value, onValueChange = { confirmInput.value = it })
            },
            containerColor = colors.surface
        )
    }
}

@Composable
fun showUnmatchedSection(services: AppServices, refreshKey: Int) {
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateOf<List<JsonElement>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    // busy is shared with unmatchedItems, so an entry can be marked while its action runs.
    val busy = remember { mutableStateOf<String?>(null) }
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val confirmMessage = remember { mutableStateOf("") }
    val details = remember { mutableStateOf<String?>(null) }
    // Raising reload repeats the load without a change to the outer refreshKey.
    val reload = remember { mutableIntStateOf(0) }
    // Keyed on both values, so either a screen-wide refresh or a local reload repeats
    // loadUnmatched.
    LaunchedEffect(refreshKey, reload.intValue) { loadUnmatched(services, items, error, status) }
    showGrid {
        unmatchedItems(services, refreshKey, scope, details, status, error, confirmMessage, busy, reload, pendingAction, items)
    }
    // The message is kept in its own state, so it must be set along with pendingAction, or the
    // dialog shows the message from before.
    val action = pendingAction.value
    if (action != null) {
        showAlertDialog(
            "Bestätigen",
            confirmMessage.value,
            "Ja",
            false,
            { pendingAction.value = null; action() },
            { pendingAction.value = null }
        )
    }
    // details holds plain text for the info dialog; a null value hides it.
    val detailText = details.value
    if (detailText != null) {
        showInfoDialog("Ungematcht", detailText, { details.value = null })
    }
}

@Composable
fun showOptionalText(text: String?) {
    // Nothing is composed for null, so callers can pass an error state straight through.
    if (text != null) {
        Text(text, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.secondary)
    }
}

@Composable
fun showInsecureWarning() {
    Text(
        "⚠ Unverschlüsselte Verbindung (kein HTTPS). Nur im Heimnetz oder über VPN (WireGuard/Tailscale) nutzen.",
        Modifier.fillMaxWidth().padding(bottom = 4.dp),
        color = Color(0xFFFFD36B),
        fontSize = 13.sp
    )
}

@Composable
fun showStatusCard(services: AppServices, refreshKey: Int) {
    val colors = MaterialTheme.colorScheme
    val status = remember { mutableStateOf<JsonObject?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val usage = remember { mutableStateOf(Triple<Float?, Float?, Float?>(null, null, null)) }
    // History is read from settings only once, on first composition, and then handed to loadStatus
    // to be updated on each refresh.
    val history = remember { mutableStateOf(loadHistory(services.settings)) }
    val vpn = remember { mutableStateOf<JsonObject?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    val details = remember { mutableStateOf<JsonObject?>(null) }
    // All seven states are filled by one loadStatus call per refreshKey.
    LaunchedEffect(refreshKey) { loadStatus(services, status, details, vpn, info, error, usage, history) }
    showGrid { statusItems(colors, status, error, info, vpn, details, usage, history, services, refreshKey) }
}

@Composable
fun showContent(services: AppServices, refreshKey: Int) {
    // Holds no state of its own; contentItems gets the services and the refresh key directly.
    showGrid { contentItems(services, refreshKey) }
}

// ── Einstellungen ────────────────────────────────────────────────────────────

@Composable
fun showSettings(services: AppServices, onFxChange: (String) -> Unit, onSaved: () -> Unit, refreshKey: Int) {
    // The values are read from preferences only once; later changes to the preferences do not
    // reach these fields until the screen is composed anew.
    val settings = services.settings
    val sharedPrefs = settings.prefs
    val colors = MaterialTheme.colorScheme
    val scope = rememberCoroutineScope()
    val url = remember { mutableStateOf(settings.baseUrl()) }
    // The token field starts empty instead of showing a stored value.
    val token = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val refresh = remember { mutableIntStateOf(sharedPrefs.getInt("refresh", 30)) }
    val bg = remember { mutableStateOf(sharedPrefs.getBoolean("bg", false)) }
    // getString returns the default "auto" when the key is absent, so the !! fails only if null
    // was stored under "fx".
    val fx = remember { mutableStateOf(sharedPrefs.getString("fx", "auto")!!) }
    showGrid { settingsItems(services, colors, url, token, scope, onSaved, message, onFxChange, fx, refresh, bg, refreshKey) }
}

@Composable
fun showInfoDialog(title: String, body: String, onDismiss: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // Has only an OK button, which calls the same callback as a tap outside the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        title = { Text(title, color = colors.onSurface) },
        text = { Text(body, color = colors.onSurface, fontFamily = FontFamily.Monospace, fontSize = 12.sp) },
        containerColor = colors.surface
    )
}

@Composable
fun showUsageBar(label: String, value: Float?) {
    val colors = MaterialTheme.colorScheme
    // ab 90 % als kritisch markieren
    val critical = (value ?: 0f) >= 90f
    showCard {
        Text(label, color = colors.onSurface)
        Text(
            if (value != null) "${value.toInt()} %" else "–",
            color = if (critical) colorRed else colors.primary
        )
        LinearProgressIndicator(
            progress = { (value ?: 0f) / 100f },
            modifier = Modifier.fillMaxWidth(),
            color = if (critical) colorRed else colors.primary
        )
    }
}

// ── WireGuard-VPN-Steuerung ───────────────────────────────────────────────────

@Composable
fun showVpnStatus(vpnJson: JsonObject?, info: String?) {
    val colors = MaterialTheme.colorScheme
    val context = LocalContext.current
    // A missing key or vpnJson itself gives null, which lets vpnCardContent tell unknown apart
    // from false.
    val enabled = vpnJson?.get("enabled")?.jsonPrimitive?.booleanOrNull
    // A JSON null for wg_running is treated like a missing key and gives null.
    val running = vpnJson?.get("wg_running")?.takeIf { it !is JsonNull }?.jsonPrimitive?.booleanOrNull
    showCard { vpnCardContent(colors, vpnJson, running, context, enabled, info) }
}

// ── Hilfsfunktionen ──────────────────────────────────────────────────────────

// Element über die volle Breite des Rasters
fun LazyGridScope.fullWidthItem(content: @Composable () -> Unit) {
    // maxLineSpan is the current number of columns, so the item fills the whole row however many
    // columns the adaptive grid picked.
    item(span = { GridItemSpan(maxLineSpan) }) { content() }
}

fun getIntValue(map: JsonObject, key: String): Int {
    // A missing key, a non-integer such as "12.5", or a JSON null gives 0; a nested object or
    // array under the key makes jsonPrimitive throw.
    return map[key]?.jsonPrimitive?.intOrNull ?: 0
}

fun formatValue(element: JsonElement): String {
    // Example: {"a":1,"b":[true,null]} becomes "a: 1  b: true, –"; strings show without quotes,
    // and nested objects stay on one line.
    return when (element) {
        is JsonPrimitive -> element.contentOrNull ?: "–"
        is JsonObject -> element.entries.joinToString("  ") { (key, value) -> key + ": " + formatValue(value) }
        is JsonArray -> element.joinToString(", ") { formatValue(it) }
    }
}

fun colorForState(state: String?): Color {
    return when (state) {
        "rot" -> colorRed
        "gelb" -> colorYellow
        else -> colorDefault
    }
}
