/*
 * Tests the status screen, percent parsing, the stored metrics history and the usage bar. The
 * first test runs the app with a short refresh interval and a failing RAM endpoint, then checks
 * that RAM shows a dash and that each refresh appends a sample without a RAM value. The others
 * call parsePercent, MetricsWriter with MetricsHistory and loadHistory directly, and render
 * showUsageBar into an image to count red pixels.
 */
package unnamed

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toArgb
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class StatusScreenTest {
    @Test
    fun statusShowsSessionVpnAndMetricsAndEachRefreshAddsAChartPoint() {
        val server = StandInServer(Host.TOKEN).apply { fail("/api/ram", 500) }
        // Sets the refresh preference to 1 before the app starts, so new samples arrive within the
        // test.
        val host = Host.start(server) { putInt("refresh", 1) }
        try {
            host.expect("angemeldet (token)")
            host.expect("WireGuard: läuft · Netz 10.8.0.0/24")
            val percent = Regex("\\d+ %")
            assertTrue(host.waitUntil { host.after("CPU")!!.matches(percent) })
            assertTrue(host.after("Disk")!!.matches(percent))
            assertEquals("–", host.after("RAM"))
            val store = MetricsStore(host.activity)
            val samples = MetricsHistory.load(store).size
            assertTrue(samples >= 1)
            host.settle(2500)
            assertTrue(MetricsHistory.load(store).size > samples)
            // History is newest first and the RAM endpoint fails, so the newest sample stores no
            // RAM value.
            assertNull(MetricsHistory.load(store).first().ram)
        } finally {
            server.stop()
        }
    }

    @Test
    fun percentIsTheNumberBeforeThePercentSignElseTheFirstNumber() {
        assertEquals(12.5f, parsePercent("CPU: 12,5 % (4 Kerne)"))
        // A number directly before the percent sign wins over an earlier one, so 3 is skipped for
        // 7; above, a comma counts as the decimal point.
        assertEquals(7f, parsePercent("Last 3 Kerne, 7% belegt"))
        assertEquals(0.75f, parsePercent("0.75"))
        assertNull(parsePercent("unbekannt"))
    }

    @Test
    fun historyKeepsTheNewest120NewestFirstAndTheChartGetsThemOldestFirst() {
        val store = MetricsStore(RuntimeEnvironment.getApplication())
        for (t in 1L..125L) MetricsWriter.write(store, MetricsSample(t, t.toFloat(), null, 1f))
        val history = MetricsHistory.load(store)
        assertEquals(120, history.size)
        assertEquals(125L, history.first().timestamp)
        // Writing timestamps 1 to 125 keeps the newest 120, so the oldest kept is 125 - 120 + 1 =
        // 6.
        assertEquals(6L, history.last().timestamp)
        // loadHistory gives CPU, RAM and disk oldest first, so the sample with timestamp 6 comes
        // first.
        assertEquals(Triple(6f, null, 1f), loadHistory(store).first())
    }

    @Test
    fun usageBarTurnsRedFromNinetyPercent() {
        fun redPixels(value: Float): Int {
            val image = ImageComposeScene(300, 200) { showUsageBar("CPU", value) }.render()
            val bitmap = Bitmap.makeFromImage(image)
            // Only pixels exactly equal to colorRed are counted.
            return (0 until 300).sumOf { x -> (0 until 200).count { y -> bitmap.getColor(x, y) == colorRed.toArgb() } }
        }
        assertTrue(redPixels(90f) > 0)
        // 90 is the boundary: it draws red pixels, 89.9 draws none.
        assertEquals(0, redPixels(89.9f))
    }
}
