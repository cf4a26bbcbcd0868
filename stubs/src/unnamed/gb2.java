// Stand-in for WorkManager's WorkGenerationalId (R8 name gb2).
package unnamed;

public final class gb2 {
    /** The work spec id. */
    public final String a;
    /** The generation. */
    public final int b;

    public gb2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
