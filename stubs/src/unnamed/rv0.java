// Stand-in for Compose UI's ModifierNodeElement (R8 name rv0): e creates the node, f updates it.
package unnamed;

public abstract class rv0 {
    public abstract mv0 e();

    public abstract void f(mv0 node);
}
