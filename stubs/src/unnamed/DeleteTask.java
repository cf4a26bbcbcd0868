// Stand-in for WorkManager's CancelWorkRunnable.forName/forTag transaction body (R8-merged lambda, variant 1).
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

public final class DeleteTask implements Runnable {
    public final WorkDatabase a;
    public final String b;
    public final ib2 c;
    public final byte d;

    public DeleteTask(WorkDatabase database, String nameOrTag, ib2 manager, byte variant) {
        this.a = database;
        this.b = nameOrTag;
        this.c = manager;
        this.d = variant;
    }

    /** Every unfinished spec with this unique name or tag is cancelled, and each scheduler is told. */
    @Override
    public void run() {
        for (WorkSpecRow row : a.specs.values()) {
            if (!row.isFinished() && (b.equals(row.name) || row.tags.contains(b))) {
                row.state = WorkSpecRow.CANCELLED;
                for (Scheduler scheduler : c.e) {
                    scheduler.a(row.id);
                }
            }
        }
    }
}
