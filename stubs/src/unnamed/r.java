// Stand-in for the collector SingleSubscriptionFlowManager returns (R8 name r, kind 28).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class r implements Function1 {
    public final SingleSubscriptionFlowManager manager;
    public final byte kind;

    public r(SingleSubscriptionFlowManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    /** Its body is not in these fragments: the value is taken and nothing is recorded. */
    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
