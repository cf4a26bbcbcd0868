/*
 * Tests the home-screen status widget through Robolectric's widget manager. The first test writes
 * two samples and an online flag, sends an update broadcast, and reads the drawn texts and the tap
 * action. The second starts the app and follows the status line as the session succeeds, then
 * fails, and as the VPN goes down. The third toggles the background switch on the settings screen
 * and checks that a health job runs and is then cancelled.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import site.pk187.foxpanel.MainActivity
import site.pk187.foxpanel.R
import site.pk187.foxpanel.StatusWidget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class WidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The same preferences file the app and the widget read, used here to set and read the online
     * flag.
     */
    private val prefs = app.getSharedPreferences("foxpanel", Context.MODE_PRIVATE)

    /**
     * Reads the text of one view in the widget's current layout; the view must exist.
     */
    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anUpdateDrawsTheNewestSampleAndATapOpensTheApp() {
        Host.vpn(true)
        val store = MetricsStore(app)
        MetricsWriter.write(store, MetricsSample(1_000L, 10f, 20f, 30f))
        // The later sample is the newest, so the widget draws it: 42.7 shows as 42, cut off rather
        // than rounded, and the null RAM value as a dash.
        MetricsWriter.write(store, MetricsSample(4_000_000L, 42.7f, null, 99f))
        prefs.edit().putBoolean("online", true).commit()
        val widget = widgets.createWidget(StatusWidget::class.java, R.layout.widget_status)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, StatusWidget::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget)))
        // Runs the queued broadcast so the widget has been redrawn before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("● Burrow online", "CPU 42 %", "RAM –", "Disk 99 %", SimpleDateFormat("HH:mm", Locale.GERMANY).format(Date(4_000_000L))),
            listOf(R.id.w_status, R.id.w_cpu, R.id.w_ram, R.id.w_disk, R.id.w_time).map { text(widget, it) }
        )
        widgets.getViewFor(widget).findViewById<android.view.View>(R.id.w_root)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWidgetFollowsWhatTheAppLearnsOfTheServer() {
        Host.vpn(true)
        val widget = widgets.createWidget(StatusWidget::class.java, R.layout.widget_status)
        // Before the app has checked the server, the status line says it has not been checked yet.
        assertEquals("● unbekannt – noch nicht geprüft", text(widget, R.id.w_status))
        val host = Host.start { putInt("refresh", 1) }
        try {
            assertTrue(host.waitUntil { text(widget, R.id.w_status) == "● Burrow online" })
            // A failing session call makes a later refresh report the server as unreachable.
            host.server.fail("/api/session", 500)
            assertTrue(host.waitUntil { text(widget, R.id.w_status) == "● Burrow offline – nicht erreichbar" })
            Host.vpn(false)
            // Turning the VPN off alone is not enough here; the widgets are redrawn explicitly
            // before reading.
            WidgetUpdater.updateStatusWidgets(app)
            assertEquals("VPN aus – gesperrt", text(widget, R.id.w_status))
        } finally {
            host.server.stop()
        }
    }

    @Test
    fun theBackgroundSwitchRunsTheHealthCheckAndCancelsIt() = onScreen("Einstellungen") { host ->
        val switch = host.nodes().first { SemanticsProperties.ToggleableState in it.config }
        // Removing the flag ensures the wait below sees a value written during this test.
        prefs.edit().remove("online").commit()
        host.tapAt(switch.boundsInRoot.center)
        assertTrue(host.waitUntil { prefs.getBoolean("online", false) })
        // Finds the job named health so its state can be read after the switch is turned off
        // again.
        val health = ib2.getInstance(app).c_2.specs.values.single { it.name == "health" }
        host.tapAt(switch.boundsInRoot.center)
        assertEquals(WorkSpecRow.CANCELLED, health.state)
    }
}
