// Stand-in for Compose runtime's CompositionLocal, as keyed by the node setter in om case 8.
package unnamed;

public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
