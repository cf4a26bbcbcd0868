/*
 * Holds the resumption frame for sm0.d: invokeSuspend stores the result, sets the sign bit of
 * label while keeping its low bits, and calls sm0.d again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeImpl extends ContinuationImpl {
    public kv1 lock;
    public Object result;
    public int label;

    public SuspendResumeImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return sm0.d(null, this);
    }
}
