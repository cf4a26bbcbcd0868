// Stand-in for Kotlin's radix check that R8 moved out of Integer.toString(i, radix) (kotlin.text.CharsKt.checkRadix).
package unnamed;

import kotlin.text.CharsKt;

public final class ComposeHelpers {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
