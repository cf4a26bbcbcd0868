// Stand-in for Compose UI's ParentDataModifierNode: create gives a node's parent data.
package unnamed;

public interface NodeFactory {
    Object create(Object node);
}
