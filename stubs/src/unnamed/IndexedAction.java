// Stand-in for the R8-merged lambda ClickableSurfaceDefaults wraps (kind 17).
package unnamed;

public final class IndexedAction {
    public final byte kind;

    public IndexedAction(byte kind) {
        this.kind = kind;
    }
}
