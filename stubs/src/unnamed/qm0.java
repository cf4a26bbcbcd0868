// Stand-in for Compose UI's LayoutNodeSubcompositionsState (R8 name qm0), as SubcomposeLayout's measure result reaches it.
package unnamed;

import androidx.collection.MutableScatterMap;
import java.util.HashSet;
import java.util.Set;

public class qm0 {
    /** currentPostLookaheadIndex */
    public int i;
    /** currentIndex */
    public int h;
    /** postLookaheadComposedSlotIds */
    public xx0 q = new xx0(new Object[16], 0);
    /** postLookaheadPrecomposeSlotHandleMap: slot id to handle */
    public MutableScatterMap p = new MutableScatterMap();
    /** precomposeMap */
    public final Precomposed n = new Precomposed();
    /** root */
    public final Root e = new Root();

    /** disposeOrReuseStartingFromIndex: the slots from startIndex on are no longer needed. */
    public void f(int startIndex) {
    }

    public static final class Precomposed {
        public final Set keys = new HashSet();

        /** contains */
        public boolean b(Object slotId) {
            return keys.contains(slotId);
        }
    }

    public static final class Root {
        /** lookaheadRoot, null when there is none */
        public Object m;
    }
}
