// Stand-in for Compose UI's marker for a slot id that was taken away (R8 name nt1.b).
package unnamed;

public final class nt1 {
    public static final Object b = new Object();
}
