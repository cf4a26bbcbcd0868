// Stand-in for the Compose runtime base class of SingleSubscriptionFlowManager (R8 name oo).
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class oo {
    /** the lock for the current value and changes */
    public final Object a = new Object();

    public oo(byte kind) {
    }

    public abstract void c(un1 target);

    public abstract void d();

    public abstract void e();

    public abstract Function1 g(un1 subscription);
}
