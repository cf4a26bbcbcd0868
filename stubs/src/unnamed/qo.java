// Stand-in for ComposeUiNode.Companion's node constructor and setters (R8 name qo).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class qo {
    public static final hp b = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 g = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
}
