/*
 * Wraps an Android KeyEvent as a value. Two wrappers are equal only when their events are equal by
 * Intrinsics.areEqual, and a non-wrapper is never equal. hashCode comes from the event itself, and
 * toString prints the event inside a fixed template.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof KeyEventWrapper) {
            KeyEvent other = ((KeyEventWrapper) object).nativeKeyEvent;
            KeyEvent own = this.nativeKeyEvent;
            if (Intrinsics.areEqual(own, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        KeyEvent event = this.nativeKeyEvent;
        return event.hashCode();
    }

    @Override
    public final String toString() {
        KeyEvent event = this.nativeKeyEvent;
        String res = "KeyEvent(nativeKeyEvent=" + event + ")";
        return res;
    }
}
