// Stand-in for kotlinx.coroutines' CancellableContinuationImpl as the Recomposer's work continuation.
package unnamed;

import kotlin.coroutines.Continuation;

public final class PendingWorkImpl implements PendingWork {
    public final Continuation continuation;

    public PendingWorkImpl(Continuation continuation) {
        this.continuation = continuation;
    }

    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
