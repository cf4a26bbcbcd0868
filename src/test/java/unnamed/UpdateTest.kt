/*
 * Tests the app update: tapping the update button downloads the package into the cache and hands
 * it to the installer through a VIEW intent with the package MIME type. The download coroutine is
 * then run directly with a recording progress state to check the progress sequence, and a failing
 * download must show the error and start no activity.
 */
package unnamed

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class UpdateTest {
    @Test
    fun theUpdateDownloadsWithProgressAndHandsTheApkToTheInstaller() = onScreen("Einstellungen") { host ->
        val app = shadowOf(RuntimeEnvironment.getApplication())
        host.tap("Update laden")
        // The download runs in the background, so the started activity is polled for.
        assertTrue(host.waitUntil { app.peekNextStartedActivity() != null })
        val intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://site.pk187.foxpanel.files/apks/foxpanel.apk", intent.data.toString())
        assertEquals(65536L, File(host.activity.cacheDir, "apks/foxpanel.apk").length())

        val shares = mutableListOf<Any?>()
        // Records every value set, so the whole progress sequence can be checked afterwards.
        val progress = object : MutableState<Any?> {
            override var value: Any? = 0f
                set(v) { field = v; shares += v }
            override fun component1() = value
            override fun component2(): (Any?) -> Unit = { value = it }
        }
        val updater = ApkUpdater(host.activity, host.activity.services.api)
        val url = host.activity.services.settings.baseUrl() + "/api/update/foxpanel.apk"
        runBlocking { BackgroundTaskCoroutine(2, null, updater, url, progress, mutableStateOf<String?>(null)).invoke(this) }
        // Progress ends at 1 and is then reset to null.
        assertEquals(listOf(1f, null), shares.takeLast(2))
        // The final null is dropped so every remaining value is a Float, and the sequence must
        // never go down.
        assertTrue(shares.dropLast(1).zipWithNext().all { (a, b) -> (a as Float) <= (b as Float) })
        // Takes the activity this direct run started, so the check at the end sees only what the
        // failing download did.
        app.nextStartedActivity

        host.server.fail("/api/update/foxpanel.apk", 500)
        host.tap("Update laden")
        host.expect("Fehler 500: Testfehler 500")
        assertNull(app.nextStartedActivity)
    }
}
