// Stand-in for Compose foundation's LazyGridMeasuredLine (R8 name nn0).
package unnamed;

public class nn0 {
    /** mainAxisSizeWithSpacings */
    public int g;

    public nn0(int mainAxisSizeWithSpacings) {
        this.g = mainAxisSizeWithSpacings;
    }
}
