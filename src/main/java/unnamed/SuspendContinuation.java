/*
 * Continuation frame for a suspending SuspendSource.run call, keeping its locals, result and label
 * between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendSource parent;
    public final SuspendSource owner;
    public String tag;
    public Transform context;
    public FlowSink collector;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendSource source, Continuation completion) {
        super(completion);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // run gets null arguments because the resumed state machine reads its inputs back from
        // this frame's fields.
        return this.owner.run(null, null, this);
    }
}
