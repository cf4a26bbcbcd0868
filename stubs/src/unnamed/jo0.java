// Stand-in for Compose foundation's LazyLayoutItemAnimator (R8 name jo0): its key to animation map.
package unnamed;

import androidx.collection.MutableScatterMap;

public class jo0 {
    public final MutableScatterMap a = new MutableScatterMap();
}
