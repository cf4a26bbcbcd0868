package unnamed

import java.util.concurrent.CancellationException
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
            WorkLogger.get().error(WorkerLog.TAG, "Unexpected error in WorkerWrapper", e)
            FailedResult(false)
        }

        val pending = SettableResult()
        // The outcome is handled on the worker's executor before pending's value is returned.
        worker.executor.execute(ResultDispatch(outcome, pending, worker, 7))
        return pending.value
    }
}
