// Stand-in for Kotlin's require(false) { message }: throws IllegalArgumentException.
package unnamed;

public final class Preconditions {
    public static void fail(String message) {
        Errors.illegalArgument(message);
    }
}
