/*
 * Tests how the app sends users to WireGuard, how HtmlText renders simple markup, and how a crash
 * report reaches the status screen. What resolves is set through Robolectric's package manager:
 * with nothing resolvable a toast hint appears, with only the store entry the store opens, and
 * with the app's launcher entry the app itself opens. The last two tests use onScreen and check
 * what the screens show.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class WireGuardTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers intent as resolvable to an activity in the WireGuard package, so starting it
     * succeeds.
     */
    private fun resolves(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = "com.wireguard.android"; name = "Main" }
    })

    @Test
    fun openingWireGuardTriesTheAppThenTheStoreThenShowsAHint() {
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so no activity is recorded and the hint is shown.
        shadowOf(app).checkActivities(true)
        WireGuardUiKt.openWireGuard(app)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("WireGuard ist nicht installiert. Bitte die offizielle App „WireGuard“ installieren.", ShadowToast.getTextOfLatestToast())
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wireguard.android"))
        resolves(store)
        WireGuardUiKt.openWireGuard(app)
        assertEquals(store.data, shadowOf(app).nextStartedActivity.data)
        // Once the app's launcher entry resolves, it is preferred over the store.
        resolves(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.wireguard.android"))
        shadowOf(app).checkActivities(false)
        WireGuardUiKt.openWireGuard(app)
        assertEquals("com.wireguard.android", shadowOf(app).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun withTheVpnDownAScreensErrorOffersWireGuard() = onScreen("Status") { host ->
        Host.vpn(false)
        host.tap("Dienste")
        host.expect(VPN_REQUIRED)
        host.tap("WireGuard öffnen")
        // With the app not resolvable, the offered button falls back to the store link.
        assertEquals("market", shadowOf(app).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun htmlTextBecomesStyledText() {
        val scene = ImageComposeScene(400, 200) { WireGuardUiKt.HtmlText("<b>a</b> &amp; <i>b</i><br>c", Composer.of(currentComposer), 0) }
        scene.render()
        // Walks the semantics tree one level at a time and takes the first node that carries text.
        val text = scene.semanticsOwners.single().rootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.single() }
        }
        // The entity becomes & and the br tag a line break.
        assertEquals("a & b\nc", text.text)
        val styles = text.spanStyles.map { Triple(it.start, it.end, it.item) }
        assertEquals(FontWeight.Bold, styles.single { it.third.fontWeight != null }.third.fontWeight)
        assertEquals(0 to 1, styles.single { it.third.fontWeight != null }.let { it.first to it.second })
        // In "a & b\nc" the bold a spans 0 to 1 and the italic b spans 4 to 5.
        assertEquals(4 to 5, styles.single { it.third.fontStyle == FontStyle.Italic }.let { it.first to it.second })
    }

    @Test
    fun aCrashLeavesAReportThatTheStatusScreenListsAndShows() = onScreen("Status") { host ->
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("kaputt"))
        host.tap("Dienste")
        // Returning to Status makes its list include the new report.
        host.tap("Status")
        host.tap("absturz-")
        host.expect("java.lang.IllegalStateException: kaputt")
    }
}
