// Stand-in for Compose runtime's ObserverHandle of a global apply observer (R8 name l11).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class l11 {
    public final Object observer;

    public l11(Object observer) {
        this.observer = observer;
    }

    /** dispose: removes the observer from kq1.h under kq1.c. */
    public void b() {
        synchronized (kq1.c) {
            kq1.h = CollectionsKt.minus(kq1.h, observer);
        }
    }
}
