// Stand-in for the receiver of the composable SchemaAction kind 0 restarts.
package unnamed;

public interface ListHost {
}
