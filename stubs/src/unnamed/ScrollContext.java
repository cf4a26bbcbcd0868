// Stand-in for Compose UI's SemanticsNode as the traversal comparator (om case 29) reads it.
package unnamed;

public final class ScrollContext {
    /** the node's unmerged semantics configuration */
    public final ScrollSource source;

    public ScrollContext(ScrollSource source) {
        this.source = source;
    }
}
