// Stand-in for WorkManager's WorkSpec row (with its WorkName and WorkTag rows folded in), kept in WorkDatabase.specs.
package unnamed;

import java.util.Set;

public final class WorkSpecRow {
    public static final int ENQUEUED = 0;
    public static final int RUNNING = 1;
    public static final int SUCCEEDED = 2;
    public static final int FAILED = 3;
    public static final int BLOCKED = 4;
    public static final int CANCELLED = 5;

    public final String id;
    /** Unique work name, or null. */
    public final String name;
    public final Set<String> tags;
    /** Repeat interval of periodic work in milliseconds. */
    public final long intervalMillis;
    /** What the work does when a scheduler runs it; may be null for plain table rows. */
    public final Runnable work;
    public volatile int state = ENQUEUED;
    /** When a scheduler was last asked to run it; -1 means not requested. */
    public volatile long scheduleRequestedAt = -1;

    public WorkSpecRow(String id, String name, Set<String> tags, long intervalMillis, Runnable work) {
        this.id = id;
        this.name = name;
        this.tags = tags;
        this.intervalMillis = intervalMillis;
        this.work = work;
    }

    /** SUCCEEDED, FAILED and CANCELLED are finished states. */
    public boolean isFinished() {
        return state == SUCCEEDED || state == FAILED || state == CANCELLED;
    }
}
