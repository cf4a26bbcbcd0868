// Stand-in for WorkManager's WorkSpecDao_Impl (R8 name vb2): only its database field is used.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class vb2 {
    /** The database the DAO runs its queries on. */
    public final WorkDatabase a;

    public vb2(WorkDatabase a) {
        this.a = a;
    }
}
