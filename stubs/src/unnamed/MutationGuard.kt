// Stand-in for Compose foundation's MutatorMutex internals (its mutex, current mutator and tryMutateOrCancel are private).
package unnamed

import androidx.compose.foundation.MutatePriority

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class MutationGuard {
    val mutex = Mutex()
    val current = AtomicReference<MutationEntry?>(null)

    /** Registers [entry], cancelling a current mutation of lower or equal priority; throws if that one ranks higher. */
    fun acquire(entry: MutationEntry) {
        while (true) {
            val old = current.get()
            if (old == null || entry.canInterrupt(old)) {
                if (current.compareAndSet(old, entry)) {
                    old?.cancel()
                    return
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}

/** MutatorMutex.Mutator. */
class MutationEntry(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: MutationEntry): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}
