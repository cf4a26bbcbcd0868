// Stand-in for the value type SuspendContinuation keeps as its context across a suspension.
package unnamed;

public interface Transform {
}
