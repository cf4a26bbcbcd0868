// Stand-in for Compose runtime's global snapshot state (R8 name kq1): apply observers, their lock, advanceGlobalSnapshot.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class kq1 {
    /** emptyLambda */
    public static Function1 a;
    /** lock */
    public static final Object c = new Object();
    /** applyObservers */
    public static List h = CollectionsKt.emptyList();

    /** advanceGlobalSnapshot: this stand-in keeps no snapshot records, so there is nothing to apply. */
    public static void b(Function1 block) {
    }
}
