// Stand-in for the factory argument of the library composable TestRunContent restarts.
package unnamed;

public interface TestRunFactory {
}
