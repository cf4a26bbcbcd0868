// Stand-in for WorkManager's SystemJobScheduler statics (TAG, getPendingJobs, cancelJobById, wmJobScheduler).
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class JobSchedulerUtils {
    public static final String TAG = "WM-SystemJobScheduler";

    private JobSchedulerUtils() {
    }

    private static JobScheduler wmJobScheduler;

    /** The pending jobs of WorkManager's SystemJobService, or null when the system can't list them. */
    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        try {
            List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
            if (jobs == null) {
                return null;
            }
            ComponentName service = new ComponentName(context, "androidx.work.impl.background.systemjob.SystemJobService");
            ArrayList<JobInfo> result = new ArrayList<>();
            for (JobInfo job : jobs) {
                if (service.equals(job.getService())) {
                    result.add(job);
                }
            }
            return result;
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
     * The scheduler of WorkManager's own namespace "androidx.work.systemjobscheduler" (API 34+), kept as one
     * instance so that its jobs stay with it.
     */
    public static JobScheduler wmJobScheduler(Context context) {
        if (wmJobScheduler == null) {
            wmJobScheduler = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                    .forNamespace("androidx.work.systemjobscheduler");
        }
        return wmJobScheduler;
    }
}
