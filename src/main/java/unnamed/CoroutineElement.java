/*
 * Task-context element that can act as its own key: kind 0 reports the shared KEY, while any other
 * kind, including the INSTANCE singleton with kind 1, reports itself. Lookup, removal, combining
 * and folding all delegate to ContextOps or the supplied operation, passing this element, so kind
 * only changes getKey.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CoroutineElement implements TaskContextElement, TaskContextKey {
    public static final TaggedKey KEY = new TaggedKey((byte) 25);
    public static final CoroutineElement INSTANCE = new CoroutineElement((byte) 1);
    public final byte kind;

    public CoroutineElement(byte b) {
        this.kind = b;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        switch (this.kind) {
            case 1:
                break;
            default:
                break;
        }
        // Fold applies the operation once with the accumulator and this element, as a
        // single-element context.
        return operation.invoke(obj, this);
    }

    @Override
    public final TaskContextElement get(TaskContextKey key) {
        switch (this.kind) {
            case 1:
                break;
            default:
                break;
        }
        return ContextOps.get(this, key);
    }

    @Override
    public final TaskContextKey getKey() {
        switch (this.kind) {
            // Elements built with kind 0 all return the same KEY object.
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final TaskContext minusKey(TaskContextKey key) {
        switch (this.kind) {
            case 1:
                break;
            default:
                break;
        }
        return ContextOps.minusKey(this, key);
    }

    @Override
    public final TaskContext plus(TaskContext context) {
        switch (this.kind) {
            case 1:
                break;
            default:
                break;
        }
        return ContextOps.plus(this, context);
    }
}
