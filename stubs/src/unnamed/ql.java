// Stand-in for material3's ColorScheme with its cached default button colours (R8 name ql).
package unnamed;

import androidx.compose.material3.ColorScheme;

public final class ql {
    public final ColorScheme s;
    public kh W;

    public ql(ColorScheme s) {
        this.s = s;
    }
}
