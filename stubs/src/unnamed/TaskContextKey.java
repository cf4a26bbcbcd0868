// Stand-in for kotlin.coroutines' CoroutineContext.Key; it is one, so the real context machinery accepts it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TaskContextKey extends CoroutineContext.Key {
}
