// Stand-in for WorkManager's ConstraintTracker notify lambda (R8-merged, variant 3).
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotifyListenersTask implements Runnable {
    public final List a;
    public final SharedStateStore b;
    public final byte c;

    public NotifyListenersTask(List listeners, SharedStateStore store, byte variant) {
        this.a = listeners;
        this.b = store;
        this.c = variant;
    }

    /** Each listener, in order, gets the store's state as it is when this runs. */
    @Override
    public void run() {
        for (Object listener : a) {
            ((Function1) listener).invoke(b.currentState);
        }
    }
}
