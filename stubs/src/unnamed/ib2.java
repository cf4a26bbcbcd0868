// Stand-in for WorkManager's WorkManagerImpl (R8 name ib2): one per process, an in-memory spec table and a timer scheduler.
package unnamed;

import android.content.Context;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ib2 {
    private static ib2 instance;

    /** The application context. */
    public final Context a;
    /** The configuration. */
    public final lc b;
    /** The work database. */
    public final WorkDatabase c_2;
    /** The schedulers, told about every spec that is scheduled or cancelled. */
    public final List<Scheduler> e;

    public ib2(Context a, lc b, WorkDatabase c_2, List<Scheduler> e) {
        this.a = a;
        this.b = b;
        this.c_2 = c_2;
        this.e = e;
    }

    /**
     * The process-wide instance, with a {@link TimerScheduler}. A new application context (a new
     * test) gets a new instance; the old one's timers are stopped.
     */
    public static synchronized ib2 getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (instance == null || instance.a != app) {
            if (instance != null) {
                for (Scheduler scheduler : instance.e) {
                    if (scheduler instanceof TimerScheduler) {
                        ((TimerScheduler) scheduler).shutdown();
                    }
                }
            }
            List<Scheduler> schedulers = new ArrayList<>();
            schedulers.add(new TimerScheduler());
            instance = new ib2(app, new lc(), new WorkDatabase(), schedulers);
        }
        return instance;
    }

    /**
     * Enqueues unique periodic work: {@code work} runs at once and then every
     * {@code repeatIntervalMillis} on a scheduler thread. Policy KEEP: while an unfinished spec with
     * this name exists, nothing new is enqueued. Returns the id of the spec that holds the name.
     */
    public String enqueueUniquePeriodicWork(String name, long repeatIntervalMillis, Runnable work) {
        if (repeatIntervalMillis <= 0) {
            throw new IllegalArgumentException("repeat interval must be positive");
        }
        String[] id = new String[1];
        c_2.o(() -> {
            for (WorkSpecRow row : c_2.specs.values()) {
                if (name.equals(row.name) && !row.isFinished()) {
                    id[0] = row.id;
                    return;
                }
            }
            WorkSpecRow row = new WorkSpecRow(UUID.randomUUID().toString(), name,
                    Collections.emptySet(), repeatIntervalMillis, work);
            c_2.specs.put(row.id, row);
            id[0] = row.id;
        });
        pi1.b(b, c_2, e);
        return id[0];
    }
}
