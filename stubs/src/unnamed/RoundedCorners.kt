// Stand-in for foundation's RoundedCornerShape(Dp); the Java-visible RoundedCornerShape(float) means percent.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCorners {
    @JvmStatic
    fun dp(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
