// Stand-in for Compose UI's internal MotionDurationScaleImpl (Android) and getAnimationScaleFlowFor(Context).
package unnamed

import android.content.Context
import android.provider.Settings

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DurationScaleSetting : MotionDurationScale {
    val scaleState: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = scaleState.floatValue
}

/** The animator duration scale of the device settings. */
fun scaleFlowFor(context: Context): StateFlow<Float> =
    MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))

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
