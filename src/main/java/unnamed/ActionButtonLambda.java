// The app's restart lambda of WireGuardUiKt.ActionButton.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one ActionButton call, so invoke can replay the same call with whatever
 * composer it is given when the scope restarts.
 */
public final class ActionButtonLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean destructive;
    public final boolean filled;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionButtonLambda(String text, Modifier modifier, boolean destructive, boolean filled, boolean enabled, Function0 onClick,
            int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.destructive = destructive;
        this.filled = filled;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The value 1 ORed into the stored changed flags marks the replayed call as forced, and
        // updateChangedFlags adapts the flags for a restart; defaults, which records the
        // parameters that took default values, goes through unchanged.
        WireGuardUiKt.ActionButton(text, modifier, destructive, filled, enabled, onClick, Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
