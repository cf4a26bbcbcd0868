// Stand-in for Compose UI's DelegatingNode (R8 name iw): t is the first delegate.
package unnamed;

public class iw extends ModifierNode {
    public ModifierNode t;
}
