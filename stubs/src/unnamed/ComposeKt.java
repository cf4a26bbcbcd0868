// Stand-in for the library composable that TestRunContent restarts (RunTestContent; not in these fragments).
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ComposeKt {
    /** Its body is not in these fragments: it emits nothing. */
    public static void RunTestContent(Function0 onClick, Modifier modifier, boolean enabled, StateHolder shape, RunConfig config, TestRunSource source, TestRunFactory factory, UiCallbacks callbacks, Composer composer, int changed) {
    }
}
