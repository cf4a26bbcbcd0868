// The app's restart lambda of WireGuardUiKt.StatusIcon.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the value and changed flags of one StatusIcon call, so the call can be repeated later with
 * the same arguments.
 */
public final class StatusIconLambda implements Function2 {
    public final Boolean value;
    public final int changed;

    public StatusIconLambda(Boolean value, int changed, byte kind) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Each invocation repeats StatusIcon with the stored value and flags, with the low bit
        // ORed in before updateChangedFlags. The second argument passed in is ignored.
        WireGuardUiKt.StatusIcon(value, Composer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
