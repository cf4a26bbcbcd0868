// Stand-in for Compose foundation's LazyLayoutItemContentFactory.CachedItemContent (R8 name ko0).
package unnamed;

public final class ko0 {
    /** contentType */
    public final Object b;
    /** index */
    public final int c;
    /** the composable content, made on first use */
    public tn d;
    public final CompositionCache e;
    public final Object key;

    public ko0(CompositionCache owner, int index, Object key, Object contentType) {
        this.e = owner;
        this.c = index;
        this.key = key;
        this.b = contentType;
    }
}
