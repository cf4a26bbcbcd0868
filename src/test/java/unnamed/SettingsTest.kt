/*
 * Covers the settings screen: saving a token and testing it, a wrong token, clearing it, reopening
 * the intro, and the VPN check that blocks all sending. The server accepts only the token it was
 * built with, so the Authorization header it last saw shows what the app stored and sent.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class SettingsTest {
    @Test
    fun saveAndTestStoresTheTokenThatTheNextRequestsCarryAndClearingLogsOut() =
        onScreen("Einstellungen", StandInServer("neues-token")) { host ->
            host.type("neues-token", "Token")
            host.tap("Speichern & testen")
            host.expect("angemeldet (token)")
            // The header carries the saved token as a bearer token.
            assertEquals("Bearer neues-token", host.server.lastAuthorization())
            host.expect("Token (gespeichert)")
            host.type("falsch", "Token")
            host.tap("Speichern & testen")
            host.expect("Fehler 401: Token ungültig")
            host.tap("Token löschen")
            host.expect("Token gelöscht.")
            host.tap("Speichern & testen")
            host.expect("nicht angemeldet")
            // After clearing, the request goes out with no Authorization header at all.
            assertEquals(null, host.server.lastAuthorization())
            host.tap("Einführung erneut anzeigen")
            host.expect("Willkommen bei FoxPanel")
        }

    @Test
    fun withoutVpnTheBannerSaysBlockedAndNothingIsSent() = onScreen("Status") { host ->
        Host.vpn(false)
        host.tap("Einstellungen")
        host.expect("VPN-Prüfung: nicht verbunden – gesperrt, es wird nichts gesendet.")
        // Counting requests before and after shows that the blocked save sent nothing.
        val sent = host.server.requests().size
        host.tap("Speichern & testen")
        host.expect(VPN_REQUIRED)
        assertEquals(sent, host.server.requests().size)
    }
}
