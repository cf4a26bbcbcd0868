/*
 * Recomposition lambda that calls ComposeKt.RunTestContent again with the eight values captured at
 * construction. The flags it passes come from the captured changed value with bit 0 forced on, run
 * through RecomposeScopeImplKt.updateChangedFlags. For example, a captured 6 becomes 7 before that
 * call. The int given as the second argument is unboxed and plays no part in the flags. The call
 * always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TestRunContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final StateHolder colors;
    public final RunConfig config;
    public final TestRunSource source;
    public final TestRunFactory factory;
    public final UiCallbacks callbacks;
    public final int changed;

    public TestRunContent(Function0 onClick, Modifier modifier, boolean enabled, StateHolder colors, RunConfig config, TestRunSource source, TestRunFactory factory, UiCallbacks callbacks, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.config = config;
        this.source = source;
        this.factory = factory;
        this.callbacks = callbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object changedFlags) {
        Composer composer = (Composer) object;
        ((Integer) changedFlags).intValue();
        int cache = changed;
        int flags = RecomposeScopeImplKt.updateChangedFlags(cache | 1);
        ComposeKt.RunTestContent(onClick, modifier, enabled, colors, config, source, factory, callbacks, composer, flags);
        return Unit.INSTANCE;
    }
}
