// The app's restart lambda of WireGuardUiKt.InfoCard.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Keeps the arguments of one InfoCard call, including its content lambda, so invoke can replay the
 * call in a restarted scope with the composer it receives.
 */
public final class InfoCardLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public InfoCardLambda(Modifier modifier, String title, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // As with ActionButtonLambda, the value 1 ORed into the stored flags forces the replay,
        // updateChangedFlags adapts them for a restart, and defaults passes through unchanged.
        WireGuardUiKt.InfoCard(modifier, title, content, Composer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
