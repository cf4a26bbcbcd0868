// Stand-in for the source argument of the library composable TestRunContent restarts.
package unnamed;

public interface TestRunSource {
}
