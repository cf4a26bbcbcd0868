// Stand-in for WorkManager's androidx.work.impl.Scheduler interface.
package androidx.work.impl;

import unnamed.WorkSpecRow;

public interface Scheduler {
    /** cancel(workSpecId): stops running the spec. */
    void a(String workSpecId);

    /** schedule(workSpec): starts running the spec. A scheduler that only records cancels may leave it out. */
    default void schedule(WorkSpecRow spec) {
    }
}
