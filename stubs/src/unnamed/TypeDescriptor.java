// Stand-in for kotlinx.serialization's SerialDescriptor as CharSerializer returns it.
package unnamed;

public interface TypeDescriptor {
}
