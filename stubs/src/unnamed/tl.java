// Stand-in for material3's LocalColorScheme and ColorScheme.fromToken (R8 name tl).
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function1;

public final class tl {
    /** The current colour scheme, read as a ql (its button-colour cache lives for one read). */
    public static final ProvidableCompositionLocal a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            (Function1<CompositionLocalAccessorScope, ql>) scope ->
                    new ql((ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    public static long b(ql colorScheme, ColorSchemeKeyTokens token) {
        return ColorSchemeKt.fromToken(colorScheme.s, token);
    }
}
