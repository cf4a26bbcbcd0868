// Stand-in for Compose runtime's MutableVector (R8 name xx0): content array and size.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class xx0 {
    /** content */
    public Object[] e;
    public int size;

    public xx0(Object[] content, int size) {
        this.e = content;
        this.size = size;
    }

    /** indexOf */
    public int i(Object element) {
        for (int index = 0; index < size; index++) {
            if (Intrinsics.areEqual(e[index], element)) {
                return index;
            }
        }
        return -1;
    }
}
