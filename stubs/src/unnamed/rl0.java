// Stand-in for Compose UI's LayoutModifierImpl (R8 name rl0): s is the measure block.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class rl0 extends mv0 {
    public Function3 s;
}
