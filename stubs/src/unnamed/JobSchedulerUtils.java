// Stand-in for WorkManager's SystemJobScheduler statics (TAG, getPendingJobs, cancelJobById, wmJobScheduler).
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class JobSchedulerUtils {
    public static final String TAG = "WM-SystemJobScheduler";

    private JobSchedulerUtils() {
    }

    /** The app's pending jobs, or null when the system can't list them. */
    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        try {
            List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
            return jobs == null ? null : new ArrayList<>(jobs);
        } catch (Throwable t) {
            WorkLogger.get().error(TAG, "getAllPendingJobs() is not reliable on this device.", t);
            return null;
        }
    }

    public static void cancelJob(JobScheduler jobScheduler, int id) {
        try {
            jobScheduler.cancel(id);
        } catch (Throwable t) {
            WorkLogger.get().error(TAG, "Exception while trying to cancel job " + id, t);
        }
    }

    /**
     * The scheduler for WorkManager's own jobs. WorkManager uses the namespace
     * "androidx.work.systemjobscheduler" on API 34+; Robolectric has no namespaces, so this is the
     * app's scheduler.
     */
    public static JobScheduler wmJobScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
