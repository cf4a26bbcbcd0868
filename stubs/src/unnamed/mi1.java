// Stand-in for WorkManager's Scheduler interface (R8 name mi1).
package unnamed;

public interface mi1 {
    /** cancel(workSpecId): stops running the spec. */
    void a(String workSpecId);

    /** schedule(workSpec): starts running the spec. A scheduler that only records cancels may leave it out. */
    default void schedule(WorkSpecRow spec) {
    }
}
