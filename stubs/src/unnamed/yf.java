// Stand-in for the content body of a cached lazy item (R8 name yf): SaveableStateProvider(key) { item(index, key) }.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class yf implements Function2 {
    public final CompositionCache owner;
    public final ko0 entry;
    public final byte kind;

    public yf(CompositionCache owner, ko0 entry, byte kind) {
        this.owner = owner;
        this.entry = entry;
        this.kind = kind;
    }

    /** The item's own content is not part of these fragments; nothing is emitted. */
    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
