// Stand-in for Compose UI's composition locals read by the LayoutNode setter (LocalLayoutDirection and the rest).
package unnamed;

public final class LayoutKeys {
    public static final ValueKey layoutDirectionKey = new ValueKey("LocalLayoutDirection");
    public static final ValueKey lookaheadKey = new ValueKey("LocalDensity");
    public static final ValueKey layoutInfoKey = new ValueKey("LocalViewConfiguration");
}
