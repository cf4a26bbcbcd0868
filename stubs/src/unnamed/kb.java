// Stand-in for WorkManager's TaskExecutor (R8 name kb): only its main-thread executor is used.
package unnamed;

import java.util.concurrent.Executor;

public final class kb {
    /** The main-thread executor. */
    public final Executor e;

    public kb(Executor e) {
        this.e = e;
    }
}
