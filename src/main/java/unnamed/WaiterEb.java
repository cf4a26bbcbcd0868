/*
 * Holder for one Waiter, printed as WaiterEB( followed by the waiter's own string.
 */
package unnamed;

public final class WaiterEb {
    public final Waiter waiter;

    public WaiterEb(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
