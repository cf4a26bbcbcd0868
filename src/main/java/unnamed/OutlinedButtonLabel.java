// The app's outlined-button label lambda: the text in the button's colour.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds the label text and its colour as a packed long; invoke receives the row scope, composer
 * and change flags and returns Unit.
 */
public final class OutlinedButtonLabel implements Function3 {
    public final String text;
    public final long color;

    public OutlinedButtonLabel(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int changed = (Integer) changedArg;
        // Flags 16 give (16 & 17) == 16, so the second argument is false; flags 0 or 17 make it
        // true.
        if (composer.O(changed & 1, (changed & 17) != 16)) {
            t02.b(text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262138);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
