// Stand-in for the continuation type waiting on a Latch (a CancellableContinuation<Unit>).
package unnamed;

public interface Resumer {
    void resume(Object value);
}
