// Stand-in for Compose runtime's PausableMonotonicFrameClock as the window lifecycle observer reaches into it: its latch.
package unnamed;

public final class LatchHolder {
    public final Latch latch = new Latch();
}
