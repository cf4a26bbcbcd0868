// Stand-in for Compose's TextDecoration constants (R8 name qy1).
package unnamed;

import androidx.compose.ui.text.style.TextDecoration;

public final class qy1 {
    public static final TextDecoration c = TextDecoration.Companion.getUnderline();
    public static final TextDecoration d = TextDecoration.Companion.getLineThrough();
}
