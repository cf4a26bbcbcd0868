// Stand-in for WorkManager's log tags (Logger.tagWithPrefix(...)) used by the worker fragments.
package unnamed

object WorkerLog {
    const val TAG = "WM-WorkerWrapper"
}
