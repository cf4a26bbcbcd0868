// Stand-in for Compose foundation's LazyLayoutItemProvider (R8 name dn0): key index map and content types.
package unnamed;

public abstract class dn0 {
    /** keyIndexMap */
    public final KeyIndex c;

    protected dn0(KeyIndex keyIndexMap) {
        this.c = keyIndexMap;
    }

    /** getContentType */
    public abstract Object b(int index);

    public interface KeyIndex {
        /** getIndex: the item's index, or -1 */
        int b(Object key);
    }
}
