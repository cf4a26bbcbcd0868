// Stand-in for foundation's border modifier element.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class BorderModifier(width: Float, brush: SolidColorBrush, shape: Shape) : Modifier by Modifier.border(width.dp, brush.brush, shape)
