// Stand-in for Compose's unit.Density (R8 name uw).
package unnamed;

public interface uw {
}
