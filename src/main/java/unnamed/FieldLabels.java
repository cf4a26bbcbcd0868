/*
 * Each instance holds one string and no state, so a single instance can be shared, as defaultLabel
 * is. invoke takes the composer from its first argument and tests bits of changedArg to choose
 * between passing the text to t02.b and calling R.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable labels of the connection page's text fields.
public final class FieldLabels implements Function2 {

    // Label of the server URL field.
    public static final FieldLabels defaultLabel = new FieldLabels("Server-URL");

    public final String text;

    public FieldLabels(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int changed = (Integer) changedArg;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            t02.b(this.text, null, 16L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
