// Stand-in for R8's merged padding modifiers and material3 FilledButtonTokens values (cj).
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledButtonTokens;
import androidx.compose.ui.Modifier;

public final class cj {
    public static final ColorSchemeKeyTokens g = FilledButtonTokens.INSTANCE.getContainerColor();
    public static final ColorSchemeKeyTokens h = FilledButtonTokens.INSTANCE.getDisabledContainerColor();
    public static final ColorSchemeKeyTokens j = FilledButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final ColorSchemeKeyTokens m = FilledButtonTokens.INSTANCE.getLabelTextColor();
    public static final float i = FilledButtonTokens.INSTANCE.getDisabledContainerOpacity();
    public static final float k = FilledButtonTokens.INSTANCE.getDisabledLabelTextOpacity();

    /** padding(all) in dp. */
    public static Modifier w(Modifier modifier, float all) {
        return ComposeAdapters.padding(modifier, all);
    }

    /** padding(horizontal, vertical) in dp; mask bit 1 defaults horizontal, bit 2 vertical, to 0. */
    public static Modifier y(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeAdapters.padding(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }
}
