// Stand-in for Compose UI's semantics Role value (R8 name xf1).
package unnamed;

public final class xf1 {
    public final byte a;

    public xf1(byte a) {
        this.a = a;
    }
}
