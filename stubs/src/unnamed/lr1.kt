// Stand-in for Compose's SpanStyle default-argument constructor (R8 name lr1), which Java cannot call.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** mask bit n set means parameter n is left at its default (bit 0 colour, bit 11 background). */
class lr1(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: e70?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?,
    shadow: Any?, mask: Int,
) {
    @JvmField
    val a = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else colorOf(color),
        fontSize = textUnit(fontSize),
        fontWeight = fontWeight,
        fontStyle = fontStyle?.a,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = textUnit(letterSpacing),
        background = if (mask and 0x800 != 0) Color.Unspecified else colorOf(background),
        textDecoration = textDecoration,
    )
}
