// Stand-in for WorkManager's WorkerStoppedException / ConstraintUnsatisfiedException: a stop with its reason.
package unnamed

import java.util.concurrent.CancellationException

class WorkerStoppedException(val reason: Int) : CancellationException("Worker stopped, reason $reason")
