// The app's key-event lambda of ActionButton (R8 name kd); its body is not known, so no key is consumed.
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class kd implements Function1 {
    public final boolean primary;
    public final MutableState focused;

    public kd(boolean primary, MutableState focused, byte kind) {
        this.primary = primary;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object keyEvent) {
        return Boolean.FALSE;
    }
}
