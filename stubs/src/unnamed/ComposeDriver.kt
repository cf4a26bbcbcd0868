// Stand-in for Compose runtime's Recomposer as the window lifecycle observer reaches into it (its lock, paused
// frame clock, waiting work, cancel; the real fields are private); the recompose loop runs on a real Recomposer.
package unnamed

import androidx.compose.runtime.Recomposer

open class ComposeDriver(@JvmField val recomposer: Recomposer) {
    @JvmField
    val lock = Any()

    // frameClockPaused
    @JvmField
    var paused = false

    // the work waiting for the frame clock, if any
    @JvmField
    var pending: PendingWork? = null

    @JvmField
    var cancelled = false

    // Hands out the waiting work once.
    fun resumeWork(): PendingWork? = pending.also { pending = null }

    fun cancel() {
        synchronized(lock) {
            cancelled = true
            pending = null
        }
        recomposer.cancel()
    }

    suspend fun runRecomposeAndApplyChanges() = recomposer.runRecomposeAndApplyChanges()
}
