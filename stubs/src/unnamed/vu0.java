// Stand-in for Compose UI's MeasurePolicy (R8 name vu0); only passed to the node's setter.
package unnamed;

public interface vu0 {
}
