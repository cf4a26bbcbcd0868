package unnamed

import java.util.concurrent.atomic.AtomicInteger

class InvokeCoroutine(
    private val tasks: Array<Task>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val onComplete: Completion,
) {
    suspend fun invoke() {
        try {
            val handle = CancelHandle(onComplete, index)
            tasks[index].collect(handle)
        } catch (t: Throwable) {
            // Each task counts down exactly once, whether it finishes or throws. The last one to
            // finish closes the completion.
            if (remaining.decrementAndGet() == 0) {
                onComplete.close(null)
            }
            throw t
        }
        if (remaining.decrementAndGet() == 0) {
            onComplete.close(null)
        }
    }
}
