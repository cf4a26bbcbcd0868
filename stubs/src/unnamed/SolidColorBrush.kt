// Stand-in for Compose's SolidColor brush, whose constructor Java cannot call.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class SolidColorBrush(color: Long) {
    @JvmField
    val brush: Brush = SolidColor(colorOf(color))
}
