package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds a single current state and notifies listeners only when the state changes.
 */
public abstract class SharedStateStore {

    public final kb executors;
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public Object currentState;

    public SharedStateStore(Context context, kb executors) {
        this.executors = executors;
        // The application context is kept, not the one passed in.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /**
     * A new state equal to the current one is dropped silently. A null new state is stored and
     * notified, and while the current state is null every new state is notified, null included.
     */
    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object previous = this.currentState;
            if (previous != null && previous.equals(newState)) {
                return;
            }
            this.currentState = newState;
            // listeners are notified with a copy, off the lock
            List snapshot = CollectionsKt.toList(this.listeners);
            this.executors.e.execute(new NotifyListenersTask(snapshot, this, (byte) 3));
        }
    }
}
