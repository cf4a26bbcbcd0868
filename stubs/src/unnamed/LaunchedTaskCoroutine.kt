// Stand-in for an R8-merged launch-block class: v1 = material3's launch { state.animateTo(target) }, v3 = ConstraintTrackingWorker's constraints watcher.
package unnamed

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope

class LaunchedTaskCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 1.toByte()) {
            // Hands the target value to the animating callback.
            (second as suspend (Any?) -> Unit)(first)
        } else {
            // Records why the constraints failed, then cancels the delegate's future.
            val reason = (first as ConstraintWatch).awaitConstraintsNotMet(second)
            (third as AtomicInteger).set(reason)
            (fourth as Future<*>).cancel(true)
        }
    }
}
