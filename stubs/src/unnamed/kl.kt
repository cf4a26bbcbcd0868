// Stand-in for Compose's Color constants and Color.copy(alpha) (R8 name kl), as packed values.
package unnamed

import androidx.compose.ui.graphics.Color

object kl {
    /** The filled button's label colour. */
    @JvmField
    val b: Long = Color.White.value.toLong()

    /** Color.Unspecified. */
    @JvmField
    val g: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = colorOf(color).copy(alpha = alpha).value.toLong()
}
