/*
 * Starts the app with its own server for each test instance, checks the session line and that
 * tapping a tab opens its screen, and stops the server after each test.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class MainActivityTest {
    private val host = Host.start()

    @After
    fun stop() = host.server.stop()

    @Test
    fun startShowsTheServersSessionAndATabOpensItsScreen() {
        assertTrue(host.waitFor("angemeldet (token)"))
        host.tap("Dienste")
        assertTrue(host.waitFor("dispatcharr"))
    }
}
