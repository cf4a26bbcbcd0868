// Stand-in for kotlin.collections.ArrayDeque (R8 name ac).
package unnamed;

import java.util.ArrayDeque;

public final class ac extends ArrayDeque<Object> {
}
