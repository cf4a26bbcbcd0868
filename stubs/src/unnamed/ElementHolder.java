// Stand-in for Compose foundation's ScrollState as its semantics suppliers read it: value and maxValue.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ElementHolder {
    public final Metrics metrics = new Metrics();

    public static final class Metrics {
        /** value */
        public final MutableIntState primary = SnapshotIntStateKt.mutableIntStateOf(0);
        /** maxValue */
        public final MutableIntState secondary = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
    }
}
