// Stand-in for kotlin.collections' Array.toList as JsonElementDescriptor passes its type parameters.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class DescriptorUtils {
    public static List toArray(ao1[] descriptors) {
        return ArraysKt.toList(descriptors);
    }
}
