// Stand-in for Compose foundation's AbstractScrollableNode (its scrollingLogic) and internal semanticsScrollBy.
package unnamed

import androidx.compose.ui.geometry.Offset

class StatusViewModel(@JvmField var dispatcher: Any?)

object PacketSender {
    /** Scrolls [target] (a [RemainderSource]) by the Offset packed in [packedOffset] (x high, y low). */
    suspend fun send(target: Any?, packedOffset: Long) {
        (target as RemainderSource).scrollBy(Offset(packedOffset))
    }
}
