/*
 * Checks a work spec's id against the database with a blocking WorkStateQuery. A true result
 * returns at once and touches no scheduler. A false result calls a with the id on every Scheduler
 * in the list, then calls pi1.b with the lc processor, the database and the same list.
 */
package unnamed;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.List;

public final class RescheduleTask implements Runnable {
    public final WorkDatabase e;
    public final gb2 f;
    public final List g;
    public final lc h;

    public RescheduleTask(WorkDatabase e, gb2 f, List g, lc h) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public final void run() {
        WorkDatabase database = this.e;
        vb2 dao = database.w();
        gb2 spec = this.f;
        String id = spec.a;
        dao.getClass();
        // A null id throws NullPointerException here, before any query runs.
        id.getClass();
        WorkStateQuery query = new WorkStateQuery(id, (byte) 12);
        Object result = DbUtil.performBlocking(dao.a, true, false, query);

        if ((Boolean) result) {
            return;
        }

        List listeners = this.g;
        Iterator iterator = listeners.iterator();
        boolean hasNext = iterator.hasNext();
        while (hasNext) {
            Scheduler listener = (Scheduler) iterator.next();
            listener.a(spec.a);
            hasNext = iterator.hasNext();
        }

        lc processor = this.h;
        pi1.b(processor, database, listeners);
    }
}
