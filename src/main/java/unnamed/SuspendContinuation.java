package unnamed;

/**
 * Continuation whose resumption re-enters owner.run, passing itself along.
 */
public final class SuspendContinuation extends ContinuationBase {
    public SuspendSource parent;
    public final SuspendSource owner;
    public String tag;
    public Transform context;
    public FlowSink collector;
    public Object result;
    public int label;

    public SuspendContinuation(SuspendSource source, ContinuationBase completion) {
        this.owner = source;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value must be stored before run is re-entered with this continuation.
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
