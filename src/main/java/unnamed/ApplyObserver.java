// The snapshot apply observer of SingleSubscriptionFlowManager; its body is not known and does nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyObserver implements Function2 {
    public final Object owner;

    public ApplyObserver(Object owner, byte kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object changed, Object snapshot) {
        return Unit.INSTANCE;
    }
}
