// Stand-in for kotlin.text's isBlank as JsonElementDescriptor calls it.
package unnamed;

import kotlin.text.StringsKt;

public final class Strings {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
