/*
 * Renders one text through a composable chosen by kind. Kinds 0 and 1 both show it with
 * VpnUnreachableMessage, kind 2 with HtmlText, and any other value with showOptionalText. The
 * composer comes from the first argument, each call passes updateChangedFlags(1) as its flags, and
 * Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final byte kind;
    public final String text;

    public StringContentLambda(String text, int flags, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        // A first argument that is not a Composer makes the cast throw ClassCastException.
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                WireGuardUiKt.VpnUnreachableMessage(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                WireGuardUiKt.VpnUnreachableMessage(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                WireGuardUiKt.HtmlText(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                DiagnoseScreens.showOptionalText(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
