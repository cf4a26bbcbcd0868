// Stand-in for Compose foundation's LazyLayoutItemProvider: key index map and content types.
package unnamed;

public abstract class LazyItemProvider {
    /** keyIndexMap */
    public final KeyIndex c;

    protected LazyItemProvider(KeyIndex keyIndexMap) {
        this.c = keyIndexMap;
    }

    /** getContentType */
    public abstract Object b(int index);

    public interface KeyIndex {
        /** getIndex: the item's index, or -1 */
        int b(Object key);
    }
}
