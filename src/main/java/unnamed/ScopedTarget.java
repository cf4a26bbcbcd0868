/*
 * Marker interface extending BaseContract that declares no members of its own.
 */
package unnamed;

public interface ScopedTarget extends BaseContract {
}
