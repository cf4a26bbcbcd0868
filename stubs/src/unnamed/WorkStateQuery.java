// Stand-in for a read-only WorkSpecDao query on one spec id (R8-merged lambda, variant 12).
package unnamed;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.functions.Function1;

public final class WorkStateQuery implements Function1<Object, Object> {
    public final String a;
    public final byte b;

    public WorkStateQuery(String workSpecId, byte variant) {
        this.a = workSpecId;
        this.b = variant;
    }

    /** True while the spec is running again, so that its schedulers are left alone. */
    @Override
    public Object invoke(Object connection) {
        WorkSpecRow row = ((WorkDatabase) connection).specs.get(a);
        return row != null && row.state == WorkSpecRow.RUNNING;
    }
}
