// Stand-in for androidx.activity.compose.setContent (Android Compose is not served): hosts the content in a
// Compose ImageComposeScene the size of the activity's window, on the main looper, with LocalContext provided.
package androidx.activity.compose

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineDispatcher
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

object ComposeHost {
    private val scenes = WeakHashMap<Activity, ImageComposeScene>()

    // The scene that shows the activity's content; the host draws it and sends it taps.
    fun scene(activity: Activity): ImageComposeScene? = scenes[activity]

    internal fun put(activity: Activity, scene: ImageComposeScene) {
        scenes.put(activity, scene)?.close()
    }
}

private object MainLooperDispatcher : CoroutineDispatcher() {
    private val handler = Handler(Looper.getMainLooper())

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

fun Activity.setContent(content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    val scene = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density), MainLooperDispatcher) {
        CompositionLocalProvider(LocalContext provides this, content = content)
    }
    ComposeHost.put(this, scene)
}
