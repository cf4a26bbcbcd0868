/*
 * Holds the helpers that the screen tests share, plus tests for the services, container, sections,
 * backup, unmatched-items and connections screens. onScreen starts the app and opens a tab, and
 * posts and after read what the server received and what the screen drew. Actions that change the
 * server are tested both cancelled and confirmed, and settle gives requests time to arrive before
 * they are counted.
 */
package unnamed

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Starts the app against a stand-in server, opens tab and runs block; the server stops afterwards.
fun onScreen(tab: String, server: StandInServer = StandInServer(Host.TOKEN), block: (Host) -> Unit) {
    val host = Host.start(server)
    try {
        host.tap(tab)
        host.settle(300)
        block(host)
    } finally {
        // Runs even when an assertion in block fails, so a failing test does not leave the server
        // running.
        server.stop()
    }
}

/**
 * Requests are recorded as strings that start with method and path and continue with the body, so
 * a longer prefix can also match the body, as the disconnect and reboot tests do.
 */
fun Host.posts(path: String) = server.requests().filter { it.startsWith("POST $path") }

// The text drawn right after label, as a card shows a name and then its state.
fun Host.after(label: String, index: Int = 0): String? = texts().let { t -> t.getOrNull(t.indexOf(label) + 1 + index) }

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class ScreensTest {
    @Test
    fun servicesListTheServersStatesAndARestartReloadsThem() = onScreen("Dienste") { host ->
        host.expect("samba")
        assertEquals("gelb", host.after("dispatcharr"))
        // Index 1 is the second restart button, the one whose path the assertion below counts.
        host.tap("Neu starten", 1)
        // Waits long enough for the POST and the reload after it.
        host.settle(1000)
        assertEquals(1, host.posts("/api/dienste/dispatcharr/restart").size)
        assertEquals("gruen", host.after("dispatcharr"))
    }

    @Test
    fun aContainerActionAsksFirstAndOnlyYesChangesTheServer() = onScreen("Container") { host ->
        host.expect("nextcloud")
        host.tap("Stoppen", 0)
        host.expect("Container „jellyfin“: Stoppen?")
        host.tap("Abbrechen")
        host.settle(500)
        // The prefix matches every container action, so no stop, start or other container POST
        // went out.
        assertTrue(host.posts("/api/container").isEmpty())
        host.tap("Stoppen", 0)
        host.tap("Ja")
        host.settle(1000)
        assertEquals(1, host.posts("/api/container/jellyfin/stop").size)
        assertEquals("gestoppt", host.after("jellyfin"))
    }

    @Test
    @Config(qualifiers = "w1280dp-h4000dp")
    fun sectionsShowElevenCardsAndARefusedOneShowsItsError() {
        // Failing only the help path with 403 makes that one card show an error while the others
        // load.
        val server = StandInServer(Host.TOKEN).apply { fail("/api/hilfe", 403) }
        onScreen("Inhalte", server) { host ->
            host.expect("nextcloud")
            host.settle(1000)
            val titles = listOf(
                "Grok-Übersicht", "Container", "Dienste", "Top-Prozesse", "CPU", "RAM", "Festplatten", "Hilfe (Server)",
                "Backup", "Geplante Aufgaben", "Gerade aktiv"
            )
            // Passing the title as the message names the missing card when the check fails.
            for (title in titles) assertNotNull(title, host.find(title))
            assertEquals("Fehler 403: Testfehler 403", host.after("Hilfe (Server)"))
            assertTrue(host.after("Gerade aktiv")!!.startsWith("jellyfin: "))
            // Allows a whole number or one decimal place before the percent sign.
            assertTrue(host.after("Festplatten")!!.matches(Regex("wert: \\d+(\\.\\d)? %")))
        }
    }

    @Test
    fun formatValueShowsObjectsArraysAndNulls() {
        val json = Json.parseToJsonElement("""{"a":1,"b":[2,"x",null],"c":{"d":true},"e":null}""")
        // Object entries print as key: value separated by two spaces, array items by comma and
        // space, nulls as a dash, and a nested object inline without braces.
        assertEquals("a: 1  b: 2, x, –  c: d: true  e: –", formatValue(json))
    }

    @Test
    fun backupsAreListedWithTheirStatesAndFields() = onScreen("Backup") { host ->
        host.expect("fotos")
        assertEquals("gruen", host.after("system"))
        // The state comes first after the name, then each field as name: value.
        assertEquals(listOf("rot", "zeit: 2026-12-14 03:00", "fehler: Ziel nicht erreichbar"), (0..2).map { host.after("fotos", it) })
    }

    @Test
    fun unmatchedItemsShowDetailsAndAConfirmedActionReloadsTheList() {
        // Only the retry for u3 fails, so ignoring succeeds and the later retry shows the error.
        val server = StandInServer(Host.TOKEN).apply { fail("/api/ungematcht/u3/erneut", 500) }
        onScreen("Ungematcht", server) { host ->
            host.expect("3 Einträge ohne Zuordnung")
            host.tap("Details", 0)
            host.expect("pfad: /media/filme/film2019.mkv")
            host.tap("OK")
            host.tap("Ignorieren", 0)
            host.expect("„Film (2019)“: Ignorieren?")
            host.tap("Ja")
            host.expect("2 Einträge ohne Zuordnung")
            assertNull(host.find("Film (2019)"))
            // With the ignored entry gone, index 1 is the entry whose retry the server fails, as
            // the 500 error below shows.
            host.tap("Erneut suchen", 1)
            host.tap("Ja")
            host.expect("Fehler 500: Testfehler 500")
        }
    }

    @Test
    fun disconnectingShowsTheDryRunAndSendsItsNonceOnlyAfterConfirming() = onScreen("Verbindungen") { host ->
        host.tap("Verbindungen trennen")
        host.expect("Verbindungen wirklich trennen?")
        host.expect("Probelauf (gilt 60 s)")
        host.tap("Abbrechen")
        host.tap("Verbindungen trennen")
        host.tap("Jetzt trennen")
        // The server accepts only the nonce of its latest dry run.
        host.expect("Verbindungen getrennt.")
        // Only the confirmed request carries the confirm flag in its body.
        assertEquals(1, host.posts("/api/trennen {\"confirm\":true").size)
    }

    @Test
    fun rebootNeedsBothStepsAndTheTypedWord() = onScreen("Verbindungen") { host ->
        host.tap("Server neu starten")
        host.expect("Neustart – Schritt 1 von 2")
        host.tap("Abbrechen")
        host.tap("Server neu starten")
        host.tap("Weiter")
        host.expect("Neustart – Schritt 2 von 2")
        // A misspelled word must keep the reboot from being sent, as the empty check below shows.
        host.type("NEUSTRAT")
        host.tap("Neustart")
        host.settle(500)
        assertTrue(host.posts("/api/reboot {\"confirm").isEmpty())
        host.type("NEUSTART")
        host.tap("Neustart")
        host.expect("Neustart ausgelöst.")
        assertTrue(host.server.rebootRequested())
    }
}
