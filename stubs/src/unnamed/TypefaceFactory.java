// Stand-in for Compose ui-text's PlatformTypefaces (Android), the interface WidgetUpdater implements.
package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

public interface TypefaceFactory {
    Typeface createTypefaceFor(FontWeight fontWeight, int fontStyle);

    Typeface createFamilyTypeface(NamedFontFamily family, FontWeight fontWeight, int fontStyle);
}
