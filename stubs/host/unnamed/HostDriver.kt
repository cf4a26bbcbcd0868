// Stand-in for the Android device that hosts FoxPanel: runs MainActivity under Robolectric against the stand-in
// home server and carries out a short script of host actions (not part of the app).
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import site.pk187.foxpanel.MainActivity
import java.io.File

// One started app: its activity, its Compose scene and the stand-in server it talks to.
class Host(val server: StandInServer, val activity: MainActivity) {
    val scene: ImageComposeScene = ComposeHost.scene(activity)!!
    private val started = System.nanoTime()

    // Runs what is due on the main looper and draws a frame (animations follow real time), a few times, so that
    // effects and recompositions settle.
    fun pump(times: Int = 3) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        scene.render(System.nanoTime() - started)
    }

    // Pumps until condition holds, or ms have passed.
    fun waitUntil(ms: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            pump()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun waitFor(text: String, ms: Long = 10_000) = waitUntil(ms) { find(text) != null }

    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(20)
        }
    }

    fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { owner ->
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        walk(owner.unmergedRootSemanticsNode)
    }

    private fun textOf(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text

    // Every text on screen, in layout order.
    fun texts(): List<String> = nodes().mapNotNull(::textOf).filter { it.isNotBlank() }

    // The nodes showing exactly text, else those whose text contains it, in drawing order.
    private fun matches(text: String) =
        nodes().filter { textOf(it) == text }.ifEmpty { nodes().filter { textOf(it)?.contains(text) == true } }

    fun find(text: String): SemanticsNode? = matches(text).lastOrNull()

    // Waits until the screen shows text; fails with what it shows instead.
    fun expect(text: String) {
        if (!waitFor(text)) error("Nicht auf dem Bildschirm: $text\n" + texts().joinToString(" | "))
    }

    // Taps the centre of the node showing text, once it shows: the last one drawn (as on a real screen), or the
    // index-th.
    fun tap(text: String, index: Int = -1) {
        expect(text)
        val all = matches(text)
        val node = (if (index < 0) all.lastOrNull() else all.getOrNull(index)) ?: error("Nicht auf dem Bildschirm: $text")
        tapAt(node.boundsInRoot.center)
    }

    fun tapAt(position: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, position)
        pump(1)
        scene.sendPointerEvent(PointerEventType.Release, position)
        settle(500)
    }

    // Puts text into the field whose label shows label, else the focused field, else the last one drawn.
    fun type(text: String, label: String? = null) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fun labelled(node: SemanticsNode) = textOf(node)?.startsWith(label!!) == true
        val field = (if (label != null) fields.firstOrNull { f -> labelled(f) || f.children.any(::labelled) } else null)
            ?: fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: fields.lastOrNull() ?: error("Kein Eingabefeld")
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        pump()
    }

    fun shot(file: File) {
        pump()
        file.absoluteFile.parentFile?.mkdirs()
        file.writeBytes(scene.render(System.nanoTime() - started).encodeToData(EncodedImageFormat.PNG)!!.bytes)
    }

    companion object {
        const val TOKEN = "foxpanel-host"

        // Marks the device's network as running over a VPN (or not): the app sends nothing without one.
        fun vpn(up: Boolean) {
            val context = RuntimeEnvironment.getApplication()
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (up) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        // Starts the stand-in server, points the app's settings at it and launches MainActivity.
        fun start(server: StandInServer = StandInServer(TOKEN), settings: SharedPreferences.Editor.() -> Unit = {}): Host {
            val url = server.start()
            RuntimeEnvironment.getApplication().getSharedPreferences("foxpanel", Context.MODE_PRIVATE).edit()
                .putString("url", url).putString("token", TOKEN).putBoolean("intro_done", true).apply(settings).commit()
            vpn(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            return Host(server, activity).also { it.pump() }
        }
    }
}

/**
 * The README's start command runs this through JUnit, which is how Robolectric hosts an app:
 * `-Dhost.script="shot:out/status.png;tap:Dienste;wait:1500;shot:out/dienste.png"`. Actions: `tap:<text>`,
 * `type:<text>`, `wait:<ms>`, `shot:<file.png>`; the texts on screen are printed after each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h1400dp")
class HostDriver {
    @Test
    fun run() {
        val host = Host.start()
        try {
            host.settle(1500)
            println("== Start\n" + host.texts().joinToString(" | "))
            for (action in System.getProperty("host.script", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val (verb, argument) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (verb) {
                    "tap" -> host.tap(argument)
                    "type" -> host.type(argument)
                    "wait" -> host.settle(argument.toLong())
                    "shot" -> host.shot(File(argument))
                    else -> error("Unbekannte Aktion: $verb")
                }
                if (verb != "shot") host.settle(300)
                println("== $action\n" + host.texts().joinToString(" | "))
            }
        } finally {
            host.server.stop()
        }
    }
}
