// Stand-in for kotlinx.serialization's StructureKind (CLASS).
package unnamed;

public final class StructureKinds {
    public static final SerialKinds CLASS = new SerialKinds("CLASS");
}
