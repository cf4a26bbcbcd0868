// Stand-in for Compose's SolidColor brush (R8 name hr1), whose constructor Java cannot call.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class hr1(color: Long) {
    @JvmField
    val a: Brush = SolidColor(colorOf(color))
}
