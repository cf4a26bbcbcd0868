// Stand-in for the interface HolderWrapper implements (R8 name eq0): g gives the held hq0.
package unnamed;

public interface eq0 {
    hq0 g();
}
