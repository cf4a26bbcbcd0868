// Stand-in for material3's Text (R8 name t02): forwards to a Kotlin composable, since Text's JVM names are mangled.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

/**
 * The changed and default masks the Java passes use Text's original parameter numbering, so they
 * are not passed on (changed 0 makes the adapter compare its parameters). The trailing
 * placeholders (letter spacing to style) are always defaults at the call sites.
 */
public final class t02 {

    /** Text(String): color 16L means unspecified, fontSize 0L means unspecified. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int defaults) {
        ComposeAdapters.text(text, modifier, color, fontSize, fontWeight, fontFamily, composer, 0);
    }

    /** Text(AnnotatedString) with colour, font size and line height. */
    public static void c(qa text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
            Object style, Composer composer, int changed) {
        ComposeAdapters.annotatedText(text.a(), color, fontSize, lineHeight, composer, 0);
    }
}
