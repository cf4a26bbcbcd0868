/*
 * Holds one float per ks1 record: b copies it into a new record with a given snapshot id, and a
 * overwrites it from another FloatState.
 */
package unnamed;

public final class FloatState extends ks1 {
    public float value;

    public FloatState(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final ks1 b(long snapshotId) {
        return new FloatState(this.value, snapshotId);
    }

    @Override
    public final void a(ks1 source) {
        this.value = ((FloatState) source).value;
    }
}
