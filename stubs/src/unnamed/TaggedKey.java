// Stand-in for a CoroutineContext.Key object (R8-merged, kind 25).
package unnamed;

public final class TaggedKey implements TaskContextKey {
    public final byte kind;

    public TaggedKey(byte kind) {
        this.kind = kind;
    }
}
