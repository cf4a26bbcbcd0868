/*
 * Builds and updates rl0 nodes that carry block: e creates a node holding it, and f writes it into
 * an existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

final class LambdaElement extends rv0 {

    public final Function3 block;

    public LambdaElement(Function3 block) {
        this.block = block;
    }

    @Override
    public final mv0 e() {
        rl0 node = new rl0();
        node.s = this.block;
        return node;
    }

    /**
     * Blocks are compared by identity, so two elements holding distinct but equivalent lambdas are
     * unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LambdaElement)) {
            return false;
        }
        Function3 otherBlock = ((LambdaElement) other).block;
        return this.block == otherBlock;
    }

    @Override
    public final void f(mv0 node) {
        ((rl0) node).s = this.block;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }
}
