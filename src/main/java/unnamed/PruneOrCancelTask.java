/*
 * Runs one of two maintenance actions, chosen by the kind byte fixed at construction, against the
 * fields of the ib2 manager. It always returns Unit.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs a DeleteTask tagged "health". Any other kind cancels WorkManager's own jobs and every pending
 * scheduler job, then runs the blocking ConstraintCheck query. Both paths end with pi1.b on the
 * same manager fields.
 */
public final class PruneOrCancelTask implements Function0 {
    public final byte kind;
    public final ib2 manager;

    public PruneOrCancelTask(ib2 manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ib2 manager = this.manager;
        WorkDatabase database;
        Context context;
        switch (kind) {
            case 0:
                database = manager.c_2;
                database.getClass();
                DeleteTask deleteTask = new DeleteTask(database, "health", manager, (byte) 1);
                database.o(deleteTask);
                pi1.b(manager.b, database, manager.e);
                break;
            default:
                WorkDatabase database2 = manager.c_2;
                context = manager.a;
                String TAG = JobSchedulerUtils.TAG;
                // On API level 34 and above, the scheduler from wmJobScheduler is cleared with
                // cancelAll first. After that, the pending jobs of the system JobScheduler are
                // cancelled one id at a time.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerUtils.wmJobScheduler(context).cancelAll();
                }

                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ArrayList pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                // getPendingJobs may return null. Both a null list and an empty list skip the
                // cancel loop.
                if (pendingJobs != null) {
                    if (!pendingJobs.isEmpty()) {
                        Iterator iterator = pendingJobs.iterator();
                        while (iterator.hasNext()) {
                            Object jobInfo = iterator.next();
                            // Each pending entry is cast to JobInfo, and only its id is passed to
                            // cancelJob.
                            JobSchedulerUtils.cancelJob(jobScheduler, ((JobInfo) jobInfo).getId());
                        }
                    }
                }

                vb2 workSpecDao = database2.w();
                ConstraintCheck checker = new ConstraintCheck((byte) 16);
                // performBlocking runs the ConstraintCheck on workSpecDao.a with the flags false
                // and true. The result must be a Number, since it is unboxed to an int.
                Object object = DbUtil.performBlocking(workSpecDao.a, false, true, checker);
                object = ((Number) object).intValue();

                // Both branches finish with the same pi1.b call, using the database that branch
                // took from manager.c_2.
                pi1.b(manager.b, database2, manager.e);
                break;
        }
        return unit;
    }
}
