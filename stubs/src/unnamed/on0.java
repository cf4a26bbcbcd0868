// Stand-in for Compose foundation's lazy grid helper giving an item's main-axis offset (R8 name on0.w).
package unnamed;

public final class on0 {
    public static int w(mn0 item, p31 orientation) {
        long offset = item.o;
        return orientation == p31.Vertical ? (int) offset : (int) (offset >> 32);
    }
}
