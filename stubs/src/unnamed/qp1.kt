// Stand-in for foundation-layout's size modifiers (R8 name qp1); their JVM names are mangled.
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object qp1 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun f(size: Float): Modifier = Modifier.size(size.dp)
}
