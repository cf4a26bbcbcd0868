// Stand-in for Compose's FontStyle value class (R8 name e70); 1 is Italic.
package unnamed

import androidx.compose.ui.text.font.FontStyle

class e70(value: Int) {
    val a: FontStyle = if (value == 1) FontStyle.Italic else FontStyle.Normal
}
