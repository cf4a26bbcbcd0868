// Stand-in helpers for the short-named Java stand-ins: Compose calls whose JVM names are mangled for value classes.
@file:JvmName("ComposeAdapters")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A packed colour value as the Java holds it (16L is Color.Unspecified). */
fun colorOf(value: Long): Color = Color(value.toULong())

/** A packed sp value as TextUnitKt.getSp returns it; 0L means unspecified. */
fun textUnit(value: Long): TextUnit = if (value == 0L) TextUnit.Unspecified else Float.fromBits(value.toInt()).sp

/** material3 Text(String) with the parameters the app sets. */
@Composable
fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?) {
    Text(
        text, modifier ?: Modifier, color = colorOf(color), fontSize = textUnit(fontSize), fontWeight = fontWeight,
        fontFamily = fontFamily,
    )
}

/** material3 Text(AnnotatedString) with the parameters the app sets. */
@Composable
fun annotatedText(text: AnnotatedString, color: Long, fontSize: Long, lineHeight: Long) {
    Text(text, color = colorOf(color), fontSize = textUnit(fontSize), lineHeight = textUnit(lineHeight))
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) =
    ButtonColors(colorOf(container), colorOf(content), colorOf(disabledContainer), colorOf(disabledContent))
