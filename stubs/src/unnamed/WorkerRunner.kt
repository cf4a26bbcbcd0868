// Stand-in for WorkManager's WorkerWrapper and its Resolution, as WorkerCoroutine (the launch() body) uses them.
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

interface WorkerRunner {
    /** The worker's Job (and dispatcher) that the work runs in. */
    val workContext: CoroutineContext

    /** Where the outcome is applied; WorkerCoroutine waits for it before it returns the result. */
    val executor: Executor

    /** runWorker(). */
    suspend fun runWork(): WorkResult
}

/** WorkerWrapper.Resolution. */
interface WorkResult

/** ResetWorkerStatus(reason): the work was stopped. */
data class StoppedResult(val reason: Int) : WorkResult

/** Failed() after a cancellation. */
class CancelledResult : WorkResult

/** Failed() after an error. */
data class FailedResult(val flag: Boolean) : WorkResult

/** Holds the applied outcome. */
class SettableResult {
    @Volatile
    var value: Any? = null
}

/** Applies the outcome (R8-merged Runnable, variant 7): stores it for WorkerCoroutine to return. */
class ResultDispatch(
    val outcome: WorkResult,
    val pending: SettableResult,
    val worker: WorkerRunner,
    val variant: Byte
) : Runnable {
    override fun run() {
        pending.value = outcome
    }
}
