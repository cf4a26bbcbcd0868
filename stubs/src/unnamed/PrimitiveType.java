// Stand-in for kotlinx.serialization's PrimitiveKind (CHAR is the one used).
package unnamed;

public enum PrimitiveType {
    CHAR
}
