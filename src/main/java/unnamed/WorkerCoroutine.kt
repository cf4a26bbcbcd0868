/*
 * Runs the worker's work in its work context and turns each outcome into a WorkResult: the result
 * itself, a stop with its reason, a cancellation or a failure. It hands that result to
 * ResultDispatch on the worker's executor and returns the value that ResultDispatch leaves in a
 * SettableResult.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class WorkerCoroutine(
    private val worker: WorkerRunner,
) {
    suspend fun runWorker(): Any? {
        val outcome: WorkResult = try {
            withContext(worker.workContext) { worker.runWork() }
        } catch (e: WorkerStoppedException) {
            StoppedResult(e.reason)
        } catch (e: CancellationException) {
            CancelledResult()
        } catch (e: Throwable) {
            // Every other throwable is logged and becomes a FailedResult.
            WorkLogger.get().error(WorkerLog.TAG, "Unexpected error in WorkerWrapper", e)
            FailedResult(false)
        }

        val pending = SettableResult()
        // The outcome is handled on the worker's executor; pending's value is returned once that is done.
        withContext(worker.executor.asCoroutineDispatcher()) { ResultDispatch(outcome, pending, worker, 7).run() }
        return pending.value
    }
}
