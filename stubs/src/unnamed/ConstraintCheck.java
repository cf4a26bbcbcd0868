// Stand-in for WorkManager's WorkSpecDao.resetScheduledState() query lambda (R8-merged, variant 16).
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class ConstraintCheck implements Function1<Object, Object> {
    public final byte a;

    public ConstraintCheck(byte variant) {
        this.a = variant;
    }

    /** Sets schedule_requested_at = -1 on every unfinished spec; returns how many. */
    @Override
    public Object invoke(Object connection) {
        int count = 0;
        for (WorkSpecRow row : ((WorkDatabase) connection).specs.values()) {
            if (!row.isFinished()) {
                row.scheduleRequestedAt = -1;
                count++;
            }
        }
        return count;
    }
}
