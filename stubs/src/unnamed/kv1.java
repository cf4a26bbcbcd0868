// Stand-in for the lock SuspendResumeImpl keeps across a suspension (R8 name kv1).
package unnamed;

public class kv1 {
}
