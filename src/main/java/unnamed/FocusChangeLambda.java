// The app's focus-change lambda of ActionButton: keeps the focused state.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusChangeLambda implements Function1 {
    public final MutableState focused;

    public FocusChangeLambda(MutableState focused, byte kind) {
        this.focused = focused;
    }

    @Override
    public Object invoke(Object focusState) {
        // Each focus event overwrites the shared state with isFocused, so readers of focused see
        // true only while the button holds focus and recompose on every change.
        focused.setValue(((FocusState) focusState).isFocused());
        return Unit.INSTANCE;
    }
}
