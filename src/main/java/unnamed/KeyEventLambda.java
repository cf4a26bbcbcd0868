// The app's key-event lambda of ActionButton; its body is not known, so no key is consumed.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class KeyEventLambda implements Function1 {
    public final boolean primary;
    public final MutableState focused;

    public KeyEventLambda(boolean primary, MutableState focused, byte kind) {
        this.primary = primary;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object keyEvent) {
        return Boolean.FALSE;
    }
}
