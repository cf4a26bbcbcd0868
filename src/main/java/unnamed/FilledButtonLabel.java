// The app's filled-button label lambda: the text in the button's content colour.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilledButtonLabel implements Function3 {
    public final String text;

    public FilledButtonLabel(String text, byte kind) {
        this.text = text;
    }

    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int changed = (Integer) changedArg;
        // A three-argument lambda receives the row scope first, so the flag test uses mask 17,
        // bits 0 and 4, instead of the 3 used in FieldLabels; only the masked value 16 leads to R.
        if (composer.O(changed & 1, (changed & 17) != 16)) {
            t02.b(text, null, 16L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
