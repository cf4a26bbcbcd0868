/*
 * Hands out the shared CharSerializer singleton; every serializer() call returns that same
 * instance.
 */
package unnamed;

public final class CharSerializerProvider {
    public final ValueSerializer serializer() {
        return CharSerializer.INSTANCE;
    }
}
