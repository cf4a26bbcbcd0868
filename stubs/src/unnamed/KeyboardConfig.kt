// Stand-in for foundation's KeyboardOptions default-argument constructor (R8-folded mask 123: keyboardType Password).
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

class KeyboardConfig(mask: Int) {
    @JvmField
    val a: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
}
