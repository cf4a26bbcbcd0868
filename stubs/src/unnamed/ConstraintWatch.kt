// Stand-in for WorkManager's WorkConstraintsTracker as ConstraintTrackingWorker waits on it.
package unnamed

fun interface ConstraintWatch {
    /** Suspends until the spec's constraints are no longer met; returns the stop reason. */
    suspend fun awaitConstraintsNotMet(spec: Any?): Int
}
