// Stand-in for Compose UI's Modifier.Node, with the fields the LayoutNode setter and LabelNode use.
package unnamed;

public class ModifierNode {
    public ModifierNode child;
    public int kindSet;
    public int childKindSet;
    /** the node that this one delegates to (itself unless delegated) */
    public ModifierNode delegate = this;
    public boolean isAttached;
    /** set on a detached node that must be invalidated once it attaches */
    public boolean needsReset;

    public void onMeasurePolicyChanged() {
    }
}
