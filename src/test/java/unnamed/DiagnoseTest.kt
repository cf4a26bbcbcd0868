/*
 * Robolectric tests of the diagnosis screen against a StandInServer. The first two tests drive the
 * screen through onScreen and Host taps, checking progress text, the "Stand:" line changing after
 * a run, the waiting text when a run is already active, and a report sent only after confirming.
 * The third test calls DiagnosePollCoroutine.pollDiagnose directly and reads the MutableState
 * values it writes. It checks the case where the server answers 409, an unchanged result that is
 * ignored, and the two-minute limit.
 */
package unnamed

import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class DiagnoseTest {
    @Test
    fun aRunShowsProgressThenTheNewResultAndAStartDuringARunWaitsForIt() {
        // A 1500 ms run keeps the progress text on screen long enough to be found before the
        // result arrives.
        val server = StandInServer(Host.TOKEN).apply { setDiagnoseRunMillis(1500) }
        onScreen("Diagnose", server) { host ->
            host.tap("Log anzeigen", 0)
            host.expect("Warnung ab 80 %, Fehler ab 90 %, gemessen ")
            host.tap("Log ausblenden")
            assertTrue(host.waitUntil { host.find("Warnung ab 80 %") == null })
            // The "Stand:" node's configuration is saved so the test can show that a finished run
            // replaces the displayed result.
            val before = host.find("Stand: ")!!.config.toString()
            host.tap("Prüfung starten")
            host.expect("Prüfung läuft …")
            assertTrue(host.waitFor("Prüfung abgeschlossen.", 15_000))
            assertNotEquals(before, host.find("Stand: ")!!.config.toString())
            // A run is started on the server outside the screen, so the next tap finds one already
            // running. The screen then shows the waiting text instead of starting another run.
            kotlinx.coroutines.runBlocking { host.activity.services.api.post("/api/diagnose/run", JsonObject(emptyMap())) }
            host.tap("Prüfung starten")
            host.expect("Läuft bereits – warte auf Ergebnis …")
            assertTrue(host.waitFor("Prüfung abgeschlossen.", 15_000))
        }
    }

    @Test
    fun aReportIsSentOnlyAfterConfirming() = onScreen("Diagnose") { host ->
        host.tap("An Grok senden")
        host.expect("Fehlerbericht an Grok senden?")
        host.tap("Abbrechen")
        host.tap("An Grok senden")
        host.tap("Senden")
        host.expect("Bericht „diagnose“ an Grok gesendet.")
        // Exactly one report POST is expected, which proves the cancelled dialog sent nothing.
        assertEquals(1, host.posts("/api/grok/report").size)
    }

    // Under Robolectric's clock: virtual delays, and two minutes pass without real waiting.
    @Test
    @Config(instrumentedPackages = ["unnamed.DiagnosePollCoroutine"])
    fun aConflictKeepsPollingTheSameResultIsIgnoredAndTwoMinutesEndThePoll() = runTest {
        // With a run time of 0, the first poll ends with a finished result, which is then used as
        // the known result.
        val server = StandInServer(Host.TOKEN).apply { setDiagnoseRunMillis(0) }
        val host = Host.start(server)
        try {
            val services = host.activity.services
            val result = mutableStateOf<JsonObject?>(null)
            val error = mutableStateOf<String?>(null)
            DiagnosePollCoroutine(null, mutableStateOf(false), mutableStateOf(null), services, result, error).pollDiagnose()
            val done = result.value!!["result"] as JsonObject
            // From here on, each request to start a run is answered with a 409 conflict.
            server.fail("/api/diagnose/run", 409)
            val reports = mutableListOf<String?>()
            // Every assignment is recorded, so the full sequence of status texts can be checked,
            // not just the last one.
            val report = object : MutableState<String?> {
                override var value: String? = null
                    set(v) { field = v; reports += v }
                override fun component1() = value
                override fun component2(): (String?) -> Unit = { value = it }
            }
            // For each virtual second of delay, this loop moves ShadowSystemClock forward by one
            // second, so the poll's two-minute check sees time pass. The loop has to be cancelled
            // once the poll returns, or runTest would never finish.
            val clock = launch { while (true) { delay(1000); ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) } }
            // Because the earlier result is passed in, an identical result from the server does
            // not count as a new evaluation.
            DiagnosePollCoroutine(done, mutableStateOf(false), report, services, result, error).pollDiagnose()
            clock.cancel()
            assertEquals(listOf("Prüfung läuft …", "Läuft bereits – warte auf Ergebnis …", "Keine neue Auswertung nach 2 Minuten."), reports)
            // The result state still holds the earlier result, since the poll ended without a new
            // one.
            assertEquals(done, result.value!!["result"])
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop()
        }
    }
}
