// Stand-in for kotlin.Result.Failure (R8 name ze1).
package unnamed;

public final class ze1 {
    public final Throwable a;

    public ze1(Throwable exception) {
        this.a = exception;
    }
}
