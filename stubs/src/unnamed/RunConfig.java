// Stand-in for the configuration argument of the library composable TestRunContent restarts.
package unnamed;

public interface RunConfig {
}
