// Stand-in for Compose UI's NodeChain (the LayoutNode's modifier nodes).
package unnamed;

public final class ModifierChain {
    public ModifierNode head;
}
