/*
 * Serializer singleton whose getDescriptor returns one shared primitive descriptor named
 * kotlin.Char with kind CHAR.
 */
package unnamed;

public final class CharSerializer implements ValueSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Char", PrimitiveType.CHAR);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
