// Stand-in for kotlin.coroutines' CoroutineContext in the form CoroutineElement's own overloads take and give.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TaskContext {
    Object fold(Object initial, Function2 operation);

    TaskContextElement get(TaskContextKey key);

    TaskContext minusKey(TaskContextKey key);

    TaskContext plus(TaskContext context);
}
