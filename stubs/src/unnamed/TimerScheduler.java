// Stand-in for WorkManager's in-process GreedyScheduler: runs each scheduled periodic spec's work on a daemon timer thread.
package unnamed;

import androidx.work.impl.Scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimerScheduler implements Scheduler {
    private static final String TAG = "WM-TimerScheduler";

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, ScheduledFuture<?>> timers = new ConcurrentHashMap<>();

    /** Stops the spec's timer; a run in progress finishes. */
    @Override
    public void a(String workSpecId) {
        ScheduledFuture<?> future = timers.remove(workSpecId);
        if (future != null) {
            future.cancel(false);
        }
    }

    /** Runs the spec's work now and then every interval while the spec is enqueued. */
    @Override
    public synchronized void schedule(WorkSpecRow spec) {
        if (spec.work == null || spec.intervalMillis <= 0 || timers.containsKey(spec.id)) {
            return;
        }
        Runnable run = () -> {
            if (spec.state != WorkSpecRow.ENQUEUED) {
                return;
            }
            try {
                spec.work.run();
            } catch (Throwable t) {
                // A throwing run must not end the timer.
                WorkLogger.get().error(TAG, "Work " + spec.name + " failed", t);
            }
        };
        timers.put(spec.id, timer.scheduleWithFixedDelay(run, 0, spec.intervalMillis, TimeUnit.MILLISECONDS));
    }

    /** Stops every timer and the thread. */
    public void shutdown() {
        timers.clear();
        timer.shutdownNow();
    }
}
