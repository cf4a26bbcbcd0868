// Stand-in for WorkManager's androidx.work.Configuration (R8 name lc); none of its members are called.
package unnamed;

public final class lc {
}
