// Stand-in for Compose UI's layout-node factory type (R8 name hp): a Function0 that makes a node.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface hp extends Function0 {
}
