/*
 * Interface whose a and c default to true. Implementers supply b, the suspending d that takes a
 * MutatePriority and a block, and e, which maps a float delta to a float.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;

public interface ol1 {
    default boolean a() {
        return true;
    }

    default boolean c() {
        return true;
    }

    boolean b();

    Object d(MutatePriority scope, Function2 block, Continuation continuation);

    float e(float delta);
}
