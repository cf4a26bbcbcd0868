package unnamed;

/**
 * Ten int slots that track which ones have been written.
 */
public final class SlotArray {

    // bit i is set once slot i holds a value
    public int setMask;
    public final int[] values = new int[10];

    /**
     * An index outside 0 through 9 is ignored.
     */
    public final void set(int index, int value) {
        int[] values;
        if (index < 0 || index >= (values = this.values).length) {
            return;
        }
        this.setMask = (1 << index) | this.setMask;
        values[index] = value;
    }

    /**
     * Bit 4 (value 16) tracks slot 4. Until that slot is set, 65535 is returned.
     */
    public final int slotFourOrDefault() {
        return (this.setMask & 16) != 0 ? this.values[4] : 65535;
    }
}
