// Stand-in for Compose runtime's throwIllegalStateException (R8 name ca1.b), as check(...) { message } calls it.
package unnamed;

public final class ca1 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
