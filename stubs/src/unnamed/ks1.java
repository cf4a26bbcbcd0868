// Stand-in for Compose runtime's StateRecord (R8 name ks1): a value record for one snapshot id.
package unnamed;

public abstract class ks1 {
    public long snapshotId;

    public ks1(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /** create: a record with this one's value for another snapshot id */
    public abstract ks1 b(long snapshotId);

    /** assign: takes the value of value */
    public abstract void a(ks1 value);
}
