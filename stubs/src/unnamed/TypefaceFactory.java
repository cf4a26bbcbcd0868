// Stand-in for Compose ui-text's PlatformTypefaces (Android), the interface WidgetUpdater implements.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceFactory {
    Typeface createTypefaceFor(FontWeightSpec fontWeight, int fontStyle);

    Typeface createFamilyTypeface(NamedFontFamily family, FontWeightSpec fontWeight, int fontStyle);
}
