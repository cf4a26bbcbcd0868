/*
 * Hosts the app's single Compose screen. onCreate installs the crash handler, builds the shared
 * AppServices and reads the intro_done preference to decide whether the welcome dialog shows. It
 * also schedules the background health check when the bg preference is on. FoxPanel draws a dark
 * theme with a scrollable tab row whose selected index picks one screen in screen. A
 * LaunchedEffect bumps refreshKey after each refresh interval, and every screen receives the new
 * key. The intro flag lives in the activity, so showIntro, called for example by ShowIntroAction,
 * can reopen the dialog; closing the dialog stores intro_done.
 */
package site.pk187.foxpanel

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import unnamed.AppServices
import unnamed.HealthCheck
import unnamed.LocalWideLayout
import unnamed.showBackups
import unnamed.showConnectionControls
import unnamed.showContainers
import unnamed.showContent
import unnamed.showDiagnoseResult
import unnamed.showGrok
import unnamed.showInfoDialog
import unnamed.showJellyfin
import unnamed.showServices
import unnamed.showSettings
import unnamed.showStatusCard
import unnamed.showUnmatchedSection
import unnamed.LocalAppPalette
import unnamed.AppPalette
import java.io.File

class MainActivity : Activity() {
    /**
     * Set in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var services: AppServices
    /**
     * Compose state rather than a plain field, so FoxPanel recomposes and shows or hides the
     * welcome dialog when showIntro or the dialog's close action changes it.
     */
    private val intro = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed first, so a crash while building AppServices is also written to a file.
        installCrashHandler()
        services = AppServices(this)
        // Negated: a fresh install has no intro_done entry, so the default false makes intro true
        // and the dialog appears.
        intro.value = !services.settings.prefs.getBoolean("intro_done", false)
        // Only the on case is handled at start; with bg off this line does nothing.
        if (services.settings.prefs.getBoolean("bg", false)) HealthCheck.schedule(this, true)
        setContent { FoxPanel(services, intro) }
    }

    // Shows the introduction again, as on the first start.
    fun showIntro() {
        intro.value = true
    }

    // An uncaught exception leaves its stack trace in files/crash, where the status screen lists it. A new activity
    // replaces the handler of an earlier one rather than chaining to it.
    private fun installCrashHandler() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Unwrapping a CrashReports keeps the chain one level deep. When the activity is created
        // again, e.g. after rotation, the new handler forwards to the handler that existed before
        // the first CrashReports, not to the old CrashReports, which would write each trace a
        // second time.
        val previous = if (current is CrashReports) current.previous else current
        Thread.setDefaultUncaughtExceptionHandler(CrashReports(File(filesDir, "crash"), previous))
    }
}

private class CrashReports(val dir: File, val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        // runCatching keeps a failing write from throwing out of the handler, so the previous
        // handler still runs. The millisecond timestamp gives crashes at different milliseconds
        // different file names.
        runCatching { File(dir.apply { mkdirs() }, "absturz-${System.currentTimeMillis()}.txt").writeText(e.stackTraceToString()) }
        // Forwarding lets the handler that was installed before, such as the platform's default,
        // handle the exception as usual.
        previous?.uncaughtException(thread, e)
    }
}

/**
 * The order is the contract with screen: each title's index is the number screen maps to a screen,
 * and index 10 falls to its else branch, the settings.
 */
private val tabs = listOf(
    "Status", "Inhalte", "Dienste", "Container", "Verbindungen", "Backup", "Ungematcht", "Diagnose", "Grok",
    "Jellyfin", "Einstellungen"
)

@Composable
private fun FoxPanel(services: AppServices, intro: androidx.compose.runtime.MutableState<Boolean>) {
    val prefs = services.settings.prefs
    val scheme = darkColorScheme()
    val tab = remember { mutableIntStateOf(0) }
    val refreshKey = remember { mutableIntStateOf(0) }
    // Read once into state; screen hands the settings screen a setter for it, so a changed
    // animation choice takes effect without a restart.
    val fx = remember { mutableStateOf(prefs.getString("fx", "auto")!!) }
    // Every `refresh` seconds the screens load again.
    LaunchedEffect(refreshKey.intValue) {
        // Keyed on refreshKey, so each increment, by this timer or by onSaved, cancels the running
        // delay and starts a new one. With refresh 30 the key rises every 30 000 ms unless a save
        // restarts the wait.
        delay(prefs.getInt("refresh", 30) * 1000L)
        refreshKey.intValue++
    }
    // Converts the window width to dp for the layout flag in LocalWideLayout; a 411 dp phone gives
    // false and a 1280 dp landscape tablet gives true.
    val wide = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() } >= 840.dp
    // "auto" follows the system's animation setting.
    val animate = when (fx.value) {
        "an" -> true
        "aus" -> false
        else -> Settings.Global.getFloat(services.activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0f
    }
    MaterialTheme(colorScheme = scheme) {
        // The palette is built from the same scheme that MaterialTheme gets, so the Java
        // composables reading LocalAppPalette match the Material colours.
        CompositionLocalProvider(LocalAppPalette provides AppPalette.from(scheme), LocalWideLayout provides wide) {
            Column(Modifier.fillMaxSize().background(scheme.background)) {
                PrimaryScrollableTabRow(selectedTabIndex = tab.intValue) {
                    tabs.forEachIndexed { index, title ->
                        Tab(selected = tab.intValue == index, onClick = { tab.intValue = index }, text = { Text(title) })
                    }
                }
                // Crossfade keys on the tab index, so only a tab change fades, while a refreshKey
                // change recomposes the current screen in place. Both branches pass an onSaved
                // that bumps refreshKey, so a save reloads the screen at once.
                if (animate) Crossfade(tab.intValue) { screen(it, services, refreshKey.intValue, fx) { refreshKey.intValue++ } }
                else screen(tab.intValue, services, refreshKey.intValue, fx) { refreshKey.intValue++ }
            }
            if (intro.value) {
                // The close action clears the state flag, so the dialog goes away now, and stores
                // intro_done, so later starts skip it.
                showInfoDialog(
                    "Willkommen bei FoxPanel",
                    "Unter „Einstellungen“ die Server-URL und das Token eintragen und mit „Speichern & testen“ prüfen.\n\n" +
                        "Die App sendet nur bei aktivem VPN (WireGuard).",
                    { intro.value = false; prefs.edit().putBoolean("intro_done", true).apply() }
                )
            }
        }
    }
}

@Composable
private fun screen(
    index: Int,
    services: AppServices,
    refreshKey: Int,
    fx: androidx.compose.runtime.MutableState<String>,
    onSaved: () -> Unit,
) {
    // Every screen gets refreshKey as a reload trigger; only the settings screen also gets the fx
    // setter and onSaved.
    when (index) {
        0 -> showStatusCard(services, refreshKey)
        1 -> showContent(services, refreshKey)
        2 -> showServices(services, refreshKey)
        3 -> showContainers(services, refreshKey)
        4 -> showConnectionControls(services, refreshKey)
        5 -> showBackups(services, refreshKey)
        6 -> showUnmatchedSection(services, refreshKey)
        7 -> showDiagnoseResult(services, refreshKey)
        8 -> showGrok(services, refreshKey)
        9 -> showJellyfin(services, refreshKey)
        else -> showSettings(services, { fx.value = it }, onSaved, refreshKey)
    }
}
