// Stand-in for R8's outlined throw helper (gg0) from Compose's AnnotatedString.Builder.pop.
package unnamed;

public final class gg0 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
