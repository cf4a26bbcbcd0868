/*
 * Ties a composition driver to Android lifecycle events. ON_CREATE launches a background
 * coroutine, ON_START opens a latch and resumes paused work, ON_STOP pauses, and ON_DESTROY
 * cancels. The latch and the ComposeDriver each guard their flags with their own lock objects.
 * Pause, resume and any-event notifications do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final CoroutineScope scope;
    public final LatchHolder holder;
    public final ComposeDriver state;
    public final CompositionRef context;
    public final View view;

    public LifecycleObserverAdapter(CoroutineScope scope, LatchHolder holder, ComposeDriver state, CompositionRef context, View view) {
        this.scope = scope;
        this.holder = holder;
        this.state = state;
        this.context = context;
        this.view = view;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        PendingWork pending = null;
        switch (event) {
            case ON_CREATE:
                // UNDISPATCHED runs the coroutine on this thread until its first suspension, so
                // its setup runs before onStateChanged returns.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (Function2) new BackgroundTaskCoroutine((byte) 4, this.context, this.state, source, this, this.view));
                return;
            case ON_START:
                LatchHolder latchHolder = this.holder;
                if (latchHolder != null) {
                    Latch latch = (Latch) latchHolder.latch;
                    // The inner block locks the same object again, which Java allows without
                    // blocking. A latch that is already open is left alone.
                    synchronized (latch.lock) {
                        boolean open;
                        synchronized (latch.lock) {
                            open = latch.open;
                        }
                        if (!open) {
                            // Swapping the awaiters and spare lists lets the collected resumers
                            // run from one list while the latch holds the other. Clearing it
                            // afterwards leaves it empty for the next swap. The resumers run while
                            // the lock is still held.
                            ArrayList<Resumer> arrayList = (ArrayList) latch.awaiters;
                            latch.awaiters = (ArrayList) latch.spare;
                            latch.spare = arrayList;
                            latch.open = true;
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                arrayList.get(i).resume(Unit.INSTANCE);
                            }
                            arrayList.clear();
                        }
                    }
                }
                ComposeDriver driver = this.state;
                synchronized (driver.lock) {
                    if (driver.paused) {
                        driver.paused = false;
                        // The flag is cleared and resumeWork is taken under the driver lock, but
                        // the returned work is resumed after the lock is released.
                        pending = driver.resumeWork();
                    }
                }
                if (pending != null) {
                    Unit unit = Unit.INSTANCE;
                    ((PendingWorkImpl) pending).resume(unit);
                    return;
                }
                return;
            case ON_STOP:
                ComposeDriver stoppedDriver = this.state;
                synchronized (stoppedDriver.lock) {
                    // This only sets the flag; the next ON_START clears it and resumes whatever
                    // resumeWork returns.
                    stoppedDriver.paused = true;
                }
                return;
            case ON_DESTROY:
                this.state.cancel();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                Errors.noBranch();
                return;
        }
    }
}
