// Stand-in for androidx.collection's empty-set constant (R8 name ki1.a).
package unnamed;

public final class ki1 {
    public static final rx0 a = new rx0();
}
