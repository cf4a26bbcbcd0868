// Stand-in for Compose's FontFamily constants (R8 name rv1).
package unnamed;

import androidx.compose.ui.text.font.FontFamily;

public final class rv1 {
    public static final FontFamily c = FontFamily.Companion.getMonospace();
}
