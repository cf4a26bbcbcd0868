// Stand-in for kotlin.Result.exceptionOrNull (R8 name af1).
package unnamed;

public final class af1 {
    public static Throwable a(Object result) {
        return result instanceof ze1 ? ((ze1) result).a : null;
    }
}
