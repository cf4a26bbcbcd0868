// Stand-in for Compose UI's SemanticsProperties.TraversalIndex key.
package unnamed;

public final class ScrollKeys {
    public static final ScrollKey key = new ScrollKey("TraversalIndex");
}
