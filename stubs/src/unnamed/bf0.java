// Stand-in for Compose foundation's Modifier.indication(interactionSource, indication) (R8 name bf0.a).
package unnamed;

import androidx.compose.ui.Modifier;

public final class bf0 {
    /** These stand-ins draw no indication: the modifier comes back as it was. */
    public static Modifier a(Modifier modifier, zw0 interactionSource, ScrollableSource indication) {
        return modifier;
    }
}
