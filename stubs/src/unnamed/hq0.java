// Stand-in for the type HolderWrapper holds (R8 name hq0).
package unnamed;

public class hq0 {
}
