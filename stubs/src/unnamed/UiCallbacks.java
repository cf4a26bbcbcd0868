// Stand-in for the callbacks argument of the library composable TestRunContent restarts.
package unnamed;

public interface UiCallbacks {
}
