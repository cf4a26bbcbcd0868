// Stand-in for the library composable SchemaAction kind 0 restarts (not in these fragments).
package unnamed;

import java.util.List;

public final class ListContent {
    /** Its body is not in these fragments: it emits nothing. */
    public static void render(ListHost host, List items, Composer composer, int changed) {
    }
}
