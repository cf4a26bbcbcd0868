// Stand-in for Kotlin's class-reference lookup (Reflection.getOrCreateKotlinClass(C.class).getSimpleName()).
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private final KClass kotlinClass;

    private ClassRefs(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    public static ClassRefs of(Class javaClass) {
        return new ClassRefs(Reflection.getOrCreateKotlinClass(javaClass));
    }

    public String simpleName() {
        return kotlinClass.getSimpleName();
    }
}
