/*
 * Forwards the position of the pointer change to collector, passing source as the press scope, and
 * returns once collector returns. Every variant value runs this same call, and the scope argument
 * is not used.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlinx.coroutines.CoroutineScope

/**
 * Calls the press callback with the position of the pointer change.
 */
class DelayedInvokeCoroutine(
    val variant: Byte,
    val collector: suspend (PressGestureScope, Offset) -> Unit,
    val source: PressGestureScope,
    val config: PointerInputChange
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = when (variant) {
        0.toByte() -> collector(source, config.position)
        1.toByte() -> collector(source, config.position)
        else -> collector(source, config.position)
    }
}
