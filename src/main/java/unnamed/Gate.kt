/*
 * Holds an enabled flag and a target, and when enabled returns the part of a Velocity that a
 * RemainderSource does not report back.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

class Gate {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var target: Any? = null

    constructor(target: String, enabled: Boolean) {
        this.enabled = enabled
        this.target = target
    }

    // Zero unless enabled; the source is only asked while it is not finished.
    suspend fun remainingTime(first: Long, amount: Velocity): Velocity {
        var remaining = Velocity.Zero
        if (enabled) {
            val source = target as RemainderSource
            if (!source.finished) {
                remaining = source.request(amount)
            }
            // If the source is finished, remaining is still Zero here, so the whole amount comes
            // back.
            remaining = amount.minus(remaining)
        }
        return remaining
    }

    constructor(target: RemainderSource, flag: Int) {
        this.target = target
        // Any non-zero flag enables the gate.
        this.enabled = flag != 0
    }

    constructor()
}
