// Stand-in for the Recomposer's work continuation (a CancellableContinuation<Unit>) as its derived state returns it.
package unnamed;

public interface PendingWork {
}
