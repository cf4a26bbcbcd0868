// Stand-in for Compose foundation's AbstractScrollableNode (its scrollingLogic) and internal semanticsScrollBy.
package unnamed

import androidx.compose.ui.geometry.Offset

class ScrollableNode(@JvmField var scrollingLogic: Any?)

object SemanticsScroll {
    /** Scrolls [scrollingLogic] (a [RemainderSource]) by the Offset packed in [packedOffset] (x high, y low). */
    suspend fun scrollBy(scrollingLogic: Any?, packedOffset: Long) {
        (scrollingLogic as RemainderSource).scrollBy(Offset(packedOffset))
    }
}
