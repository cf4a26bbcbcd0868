/*
 * Tracks a single subscription. The constructor adds an ApplyObserver to kq1.h and keeps its l11
 * handle, and g accepts one un1 and returns the shared collector. d moves the pending value and
 * change set to current under the inherited lock, and e releases the handle and clears all state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SingleSubscriptionFlowManager extends oo {
    public Object currentValue;
    public Object pendingValue;
    public rx0 currentChanges;
    public rx0 pendingChanges;
    public un1 subscription;
    public final r collector = new r(this, (byte) 28);
    public final l11 observerHandle;

    public SingleSubscriptionFlowManager() {
        super((byte) 1);
        ApplyObserver observer = new ApplyObserver(this, (byte) 17);
        kq1.b(kq1.a);
        // kq1.h is replaced under kq1.c by a new list built with plus, never changed in place.
        synchronized (kq1.c) {
            kq1.h = CollectionsKt.plus(kq1.h, observer);
        }
        this.observerHandle = new l11(observer);
    }

    @Override
    public final void c(un1 target) {
        this.pendingValue = null;
        this.pendingChanges = null;
    }

    @Override
    public final void e() {
        // The handle is released before any field is cleared; the pending fields are cleared
        // outside the lock and the current ones inside it.
        this.observerHandle.b();
        this.pendingValue = null;
        this.pendingChanges = null;
        synchronized (this.a) {
            this.subscription = null;
            this.currentValue = null;
            this.currentChanges = null;
        }
    }

    /**
     * Only one subscription is allowed. A different one makes Errors.illegalState throw IllegalStateException,
     * and the old one stays.
     */
    @Override
    public final Function1 g(un1 subscription) {
        un1 previous = this.subscription;
        if (previous != null && !previous.equals(subscription)) {
            Errors.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        // Passing the same subscription again is allowed and returns the same collector.
        this.subscription = subscription;
        return this.collector;
    }

    @Override
    public final void d() {
        synchronized (this.a) {
            this.currentValue = this.pendingValue;
            if (this.pendingChanges == null) {
                this.currentChanges = null;
            } else {
                // swap the sets so the old current set is reused for the next changes
                rx0 recycled = this.currentChanges;
                // With no current set yet, a fresh rx0 is made, so pendingChanges is never null
                // after a swap.
                if (recycled == null) {
                    rx0 emptySet = ki1.a;
                    recycled = new rx0();
                    this.currentChanges = recycled;
                }
                this.currentChanges = this.pendingChanges;
                this.pendingChanges = recycled;
            }
        }
    }
}
