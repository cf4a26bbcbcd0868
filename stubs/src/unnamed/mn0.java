// Stand-in for Compose foundation's LazyGridMeasuredItem (R8 name mn0).
package unnamed;

import java.util.List;

public class mn0 {
    /** key */
    public Object b;
    /** placeables */
    public List e;
    /** the item animator */
    public jo0 h;
    /** mainAxisSizeWithSpacings */
    public int l;
    /** offset, an IntOffset packed as x << 32 | y */
    public long o;
    /** nonScrollableItem */
    public boolean r;

    public mn0(Object key, List placeables, jo0 animator, int mainAxisSizeWithSpacings, long offset, boolean nonScrollable) {
        this.b = key;
        this.e = placeables;
        this.h = animator;
        this.l = mainAxisSizeWithSpacings;
        this.o = offset;
        this.r = nonScrollable;
    }
}
