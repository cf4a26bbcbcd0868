// Stand-in for Compose foundation's LazyLayoutItemAnimator (R8 name jo0): its key to animation map; an item's
// animations stand as the raw offsets of its placeables, packed as x in the high and y in the low 32 bits.
package unnamed;

import androidx.collection.MutableScatterMap;

public class jo0 {
    public final MutableScatterMap a = new MutableScatterMap();
}
