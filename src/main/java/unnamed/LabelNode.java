/*
 * A modifier node with a mutable label whose create returns the node itself.
 */
package unnamed;

public final class LabelNode extends ModifierNode implements NodeFactory {
    public String label;

    @Override
    public final Object create(Object node) {
        return this;
    }
}
