// Stand-in for R8's merged Compose helpers (fi0): colours, modifier materialization, Button and OutlinedButton.
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class fi0 {

    /** Color(0xAARRGGBB) as a packed colour. */
    public static long e(long argb) {
        return ColorKt.Color(argb);
    }

    public static long d(int argb) {
        return ColorKt.Color(argb);
    }

    public static Modifier M(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** material3 Button; the masks use Button's own numbering (R8 dropped interactionSource only). */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Object shape, kh colors, Object elevation,
            BorderStroke border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, (Shape) shape,
                ComposeAdapters.buttonColors(colors.a, colors.b, colors.c, colors.d), (ButtonElevation) elevation, border,
                (PaddingValues) contentPadding, null, content, composer, changed, defaults);
    }

    /** material3 OutlinedButton with default shape, colours, elevation, padding and interaction source. */
    public static void j(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            BorderStroke border, Object contentPadding, Function3 content, Composer composer, int changed) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, border, null, null, content, composer,
                changed, 440);
    }
}
