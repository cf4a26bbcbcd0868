// Stand-in for Compose UI's MutableVector.pop for the node walk: the last node, or null when there is none.
package unnamed;

public final class ScopeHelper {
    public static ModifierNode pop(ModifierNodeArr stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ModifierNode node = stack.content[--stack.size];
        stack.content[stack.size] = null;
        return node;
    }
}
