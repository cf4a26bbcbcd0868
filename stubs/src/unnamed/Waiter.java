// Stand-in for kotlinx.coroutines' internal Waiter, as WaiterEb wraps one.
package unnamed;

public interface Waiter {
}
