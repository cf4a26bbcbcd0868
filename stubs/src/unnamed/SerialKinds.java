// Stand-in for kotlinx.serialization's SerialKind (PolymorphicKind.SEALED here).
package unnamed;

public final class SerialKinds {
    public static final SerialKinds SEALED = new SerialKinds("SEALED");
    public final String name;

    /**
     * Unlike kotlinx.serialization's fixed kind objects, any name makes a kind here.
     */
    public SerialKinds(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
