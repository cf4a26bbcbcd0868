// Stand-in for WorkManager's androidx.work.ListenableWorker: only startWork(), which the fragments call.
package androidx.work

import com.google.common.util.concurrent.ListenableFuture

abstract class ListenableWorker {
    /** Starts the work; the future holds its result (WorkManager: a ListenableWorker.Result). */
    abstract fun startWork(): ListenableFuture<out Any?>
}
