// The app's merged lambda class h7 (R8 name): kind 2 restarts StatusIcon, kind 17 is a snapshot apply observer.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h7 implements Function2 {
    public final byte kind;
    public final Object value;
    public final int changed;

    public h7(Boolean value, int changed, byte kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }

    /** The apply observer of SingleSubscriptionFlowManager; its body is not known and does nothing. */
    public h7(Object owner, byte kind) {
        this.kind = kind;
        this.value = owner;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (kind == 2) {
            WireGuardUiKt.StatusIcon((Boolean) value, Composer.of(composer),
                    RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
