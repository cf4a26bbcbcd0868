package unnamed;

public final class SuspendResumeImpl extends cs {
    public kv1 lock;
    public Object result;
    public int label;

    public SuspendResumeImpl(bs completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, and the low bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        return sm0.d(null, this);
    }
}
