// Stand-in for Compose foundation's internal ScrollingLogic, as Gate (nested-scroll onPostFling) and SemanticsScroll (semantics scrollBy) use it.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

interface RemainderSource {
    /** isFlinging: true while a fling runs (the name reads inverted). */
    val finished: Boolean

    /** doFlingAnimation(available): flings and returns the velocity left over. */
    suspend fun request(available: Velocity): Velocity

    /** semanticsScrollBy(offset). */
    suspend fun scrollBy(offset: Offset)
}
