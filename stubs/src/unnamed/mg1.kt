// Stand-in for foundation's RoundedCornerShape(Dp) (R8 name mg1); the Java-visible RoundedCornerShape(float) means percent.
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object mg1 {
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
