// Stand-in for the node type ChildFilter tests.
package unnamed;

public class FilterNode {
}
