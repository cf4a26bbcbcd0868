// Stand-in for Compose runtime's non-fatal error report (R8 name ca1.b): it tells and goes on.
package unnamed;

public final class ca1 {
    public static void b(String message) {
        System.err.println(message);
    }
}
