// Stand-in for the suspend function SuspendContinuation resumes: run(a, b, continuation).
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendSource {
    Object run(Object first, Object second, Continuation continuation);
}
