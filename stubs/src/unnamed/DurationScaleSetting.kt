// Stand-in for Compose UI's internal MotionDurationScaleImpl (Android) and getAnimationScaleFlowFor(Context).
package unnamed

import android.content.Context
import android.database.ContentObserver
import android.provider.Settings

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

class DurationScaleSetting : MotionDurationScale {
    val scaleState: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = scaleState.floatValue
}

/**
 * The animator duration scale of the device settings, followed through a ContentObserver while the flow is
 * collected.
 */
fun scaleFlowFor(context: Context): StateFlow<Float> {
    val resolver = context.contentResolver
    fun read() = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    // Each call builds a new flow, its observer on no handler, shared on Dispatchers.Unconfined;
    // Compose UI keeps one flow per Context, observed on the main looper.
    return callbackFlow {
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(read())
            }
        }
        resolver.registerContentObserver(Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE), false, observer)
        send(read())
        awaitClose { resolver.unregisterContentObserver(observer) }
    }.stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.WhileSubscribed(), read())
}

/** launch { flow.collect { holder.scaleFactor = it } } (R8-merged, variant 27). */
class FlowCollectCoroutine(
    val flow: StateFlow<Float>,
    val holder: DurationScaleSetting,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { holder.scaleState.floatValue = it }
    }
}
