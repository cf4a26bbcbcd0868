/*
 * Maps a subscription count to sharing commands. A positive count emits START, while zero or less
 * emits STOP and then suspends.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

/**
 * Turns the current subscription count into sharing commands.
 */
class LifecycleEventLoopCoroutine(
    val offCoroutineBody: SharingStarted
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(0L)
            collector.emit(SharingCommand.STOP)
            // A delay of Long.MAX_VALUE milliseconds keeps this call suspended until it is
            // cancelled, which leaves STOP as the last command emitted.
            delay(Long.MAX_VALUE)
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
