// Stand-in for Compose runtime's CompositionLocalMap as the node setter receives it (R8 name gp).
package unnamed;

public interface gp {
}
