/*
 * Builds a modifier chain inside a composition. Each call takes a zw0 from the composer, making
 * one and handing it to g0 when L returns the EMPTY sentinel. It passes that zw0 and the held
 * source to bf0.a, then chains a ClickableElement on the same zw0. The reverse flag and onChange
 * callback are the values fixed at construction. The call starts with W and ends with p(false) on
 * the composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposedClickable implements Function3 {
    public final ScrollableSource source;
    public final boolean reverse;
    public final Function0 onChange;

    public ComposedClickable(ScrollableSource source, boolean reverse, Function0 onChange) {
        this.source = source;
        this.reverse = reverse;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier modifier = (Modifier) object;
        Composer composer = (Composer) object2;
        ((Number) object3).intValue();

        composer.W(-1525724089);
        Object remembered = composer.L();
        // When L returns the EMPTY sentinel, a new zw0 is created and given to g0. Otherwise the
        // object L returned is cast and used.
        if (remembered == ComposerDefaults.EMPTY) {
            zw0 created = new zw0();
            composer.g0(created);
            remembered = created;
        }

        zw0 state = (zw0) remembered;
        ScrollableSource scrollSource = source;

        Modifier scrollable = bf0.a(Modifier.Companion, state, scrollSource);
        Function0 onChange = this.onChange;
        boolean reverse = this.reverse;

        // ClickableElement is chained after the bf0.a modifier and shares its zw0 state. Its reverse
        // flag and onChange callback come from this holder.
        Modifier result = scrollable.then(new ClickableElement(state, null, false, reverse, null, null, onChange));
        composer.p(false);
        return result;
    }
}
