// Stand-in for Compose ui-text's getAndroidTypefaceStyle(FontWeight, FontStyle) (Android).
package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

public final class TypefaceStyles {
    /** Bold from weight 600 up; italic when fontStyle is 1 (FontStyle.Italic). */
    public static int styleOf(FontWeight fontWeight, int fontStyle) {
        boolean bold = fontWeight.getWeight() >= 600;
        boolean italic = fontStyle == 1;
        if (bold && italic) {
            return Typeface.BOLD_ITALIC;
        }
        if (bold) {
            return Typeface.BOLD;
        }
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
