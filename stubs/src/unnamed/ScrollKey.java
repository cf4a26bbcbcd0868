// Stand-in for Compose UI's SemanticsPropertyKey as the traversal comparator (om case 29) reads it.
package unnamed;

public final class ScrollKey {
    public final String name;

    public ScrollKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
