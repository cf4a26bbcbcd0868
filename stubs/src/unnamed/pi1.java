// Stand-in for WorkManager's Schedulers.schedule(Configuration, WorkDatabase, List<Scheduler>) (R8 name pi1).
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class pi1 {
    private pi1() {
    }

    /**
     * Marks every enqueued spec that no scheduler was asked about yet as scheduled (now), then hands
     * each of them to every scheduler.
     */
    public static void b(lc configuration, WorkDatabase database, List schedulers) {
        List<WorkSpecRow> eligible = new ArrayList<>();
        database.o(() -> {
            long now = System.currentTimeMillis();
            for (WorkSpecRow row : database.specs.values()) {
                if (row.state == WorkSpecRow.ENQUEUED && row.scheduleRequestedAt == -1) {
                    row.scheduleRequestedAt = now;
                    eligible.add(row);
                }
            }
        });
        for (Object scheduler : schedulers) {
            for (WorkSpecRow row : eligible) {
                ((Scheduler) scheduler).schedule(row);
            }
        }
    }
}
