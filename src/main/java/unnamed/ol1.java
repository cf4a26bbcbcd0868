package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Implementers must provide b, d and e. a and c default to true.
 */
public interface ol1 {
    default boolean a() {
        return true;
    }

    default boolean c() {
        return true;
    }

    boolean b();

    Object d(zx0 scope, Function2 block, cs continuation);

    float e(float delta);
}
