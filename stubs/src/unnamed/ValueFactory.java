// Stand-in for the default-value factory of SharedDispatcherHolder's CompositionLocal (R8-merged lambda, kind 9).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    /** The default is not in these fragments: no value is provided unless one is given. */
    @Override
    public Object invoke() {
        return null;
    }
}
