// Stand-in for the step R8 left where a lazy item's animation offset is moved by a scroll: the
// animation of the given placeable, if the item has one, moves by delta on the main axis (x when horizontal, else y).
package unnamed;

public final class ItemAnimations {
    public static void moveBy(Object animations, int placeable, boolean horizontal, int delta) {
        long[] rawOffsets = (long[]) animations;
        if (rawOffsets == null || placeable >= rawOffsets.length) {
            return;
        }
        int x = (int) (rawOffsets[placeable] >> 32);
        int y = (int) rawOffsets[placeable];
        rawOffsets[placeable] = horizontal
                ? ((long) (x + delta) << 32) | (y & 0xffffffffL)
                : ((long) x << 32) | ((y + delta) & 0xffffffffL);
    }
}
