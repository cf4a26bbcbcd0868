/*
 * Drives two tabs of the app through onScreen, tapping buttons and dialogs, then checks both the
 * drawn texts and the requests the server recorded. Actions that change the server go through a
 * yes/cancel dialog, and the tests check that only "Ja" produces a POST. Results that appear only
 * after a reload are polled with waitUntil rather than read at once.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class GrokJellyfinTest {
    @Test
    fun grokCardRunsARoutineAndShowsItsAnswerAndWarnsWhenNotConfigured() = onScreen("Grok") { host ->
        host.tap("Ausführen", 0)
        host.expect("Morgenbericht\nCPU ")
        assertEquals(listOf("morgenbericht"), host.server.routineRuns())
        host.server.setGrokConfigured(false)
        host.tap("Status")
        // Switching away and back is what lets the tab show the server's changed configuration
        // here.
        host.tap("Grok")
        host.expect("Grok ist auf dem Server nicht eingerichtet.")
    }

    @Test
    fun aReportAsksFirstAndOnlyYesSendsIt() = onScreen("Grok") { host ->
        host.tap("Bericht „dienste“")
        host.expect("Bericht „dienste“ an Grok senden?")
        host.tap("Abbrechen")
        // Gives a wrongly sent request time to reach the server before the empty check.
        host.settle(300)
        assertTrue(host.posts("/api/grok/report").isEmpty())
        host.tap("Bericht „dienste“")
        host.tap("Ja")
        host.expect("Bericht „dienste“ an Grok gesendet.")
        assertEquals(1, host.posts("/api/grok/report").size)
    }

    @Test
    fun startingAJellyfinTaskShowsItRunningAfterTheReload() = onScreen("Jellyfin") { host ->
        host.expect("Bibliothek scannen")
        assertEquals("Stoppen", host.after("Vorschaubilder"))
        assertEquals("Starten", host.after("Bibliothek scannen"))
        host.tap("Starten", 0)
        host.tap("Ja")
        host.expect("Bibliothek scannen gestartet.")
        // The button text changes only after the list reloads, so it is polled instead of read
        // once.
        assertTrue(host.waitUntil { host.after("Bibliothek scannen") == "Stoppen" })
    }

    @Test
    fun aPlaybackTestStartsAndItsRunAppears() = onScreen("Jellyfin") { host ->
        host.expect("Test jetzt starten")
        // Runs are counted as the lines that begin with a bullet, so starting a test must add
        // exactly one.
        val runs = host.texts().count { it.startsWith("• ") }
        host.tap("Test jetzt starten")
        host.tap("Ja")
        host.expect("Wiedergabetest gestartet.")
        assertTrue(host.waitUntil { host.texts().count { it.startsWith("• ") } == runs + 1 })
    }
}
