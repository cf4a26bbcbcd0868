// Stand-in for ScopedTarget's superinterface (an empty R8 leftover).
package unnamed;

public interface BaseContract {
}
