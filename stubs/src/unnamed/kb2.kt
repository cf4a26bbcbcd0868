// Stand-in for foundation's BorderStroke(Dp, Color) (R8 name kb2).
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

object kb2 {
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, colorOf(color))
}
