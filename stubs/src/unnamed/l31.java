// Stand-in for the step R8 left where a lazy item's animation offset is moved by a scroll (R8 name l31.v).
package unnamed;

public final class l31 {
    public static void v(Object animation) {
    }
}
