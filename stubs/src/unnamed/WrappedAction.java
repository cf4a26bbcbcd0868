// Stand-in for the R8-merged holder ClickableSurfaceDefaults builds its default from (kind 14).
package unnamed;

public final class WrappedAction {
    public final Object action;
    public final byte kind;

    public WrappedAction(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }
}
