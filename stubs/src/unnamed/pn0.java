// Stand-in for R8's merged layout helpers (pn0): sp units and Spacer with its arguments swapped.
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class pn0 {

    /** Int.sp as a packed TextUnit. */
    public static long C(int value) {
        return TextUnitKt.getSp(value);
    }

    /** Spacer(modifier). */
    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
