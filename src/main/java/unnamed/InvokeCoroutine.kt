/*
 * Collects one flow of the array into a CancelHandle tied to the channel and index, then counts
 * down a shared counter whether collection ends normally or throws. Whichever collector brings the
 * counter to zero closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

class InvokeCoroutine(
    private val tasks: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val onComplete: SendChannel<IndexedValue<Any?>>,
) {
    suspend fun invoke() {
        try {
            val handle = CancelHandle(onComplete, index)
            tasks[index].collect(handle)
        } catch (t: Throwable) {
            if (remaining.decrementAndGet() == 0) {
                onComplete.close(null)
            }
            // The counter is decremented before rethrowing, so a failing flow still counts as
            // finished.
            throw t
        }
        if (remaining.decrementAndGet() == 0) {
            onComplete.close(null)
        }
    }
}
