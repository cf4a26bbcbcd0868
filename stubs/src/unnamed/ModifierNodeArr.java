// Stand-in for Compose runtime's MutableVector<Modifier.Node>, as a stack for the node walk in om case 8.
package unnamed;

import java.util.Arrays;

public final class ModifierNodeArr {
    public ModifierNode[] content;
    public int size;

    public ModifierNodeArr(ModifierNode[] content) {
        this.content = content;
    }

    public void add(ModifierNode node) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }
}
