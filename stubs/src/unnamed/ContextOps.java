// Stand-in for kotlin.coroutines' CoroutineContext.Element defaults (get, minusKey, plus) over the TaskContext stand-ins.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ContextOps {
    public static TaskContextElement get(TaskContextElement element, TaskContextKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? element : null;
    }

    public static TaskContext minusKey(TaskContextElement element, TaskContextKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? Elements.EMPTY : element;
    }

    /**
     * Adding an empty context here gives a one-element Elements wrapper, not the element itself,
     * unlike Kotlin's Element.plus, which returns the element unchanged.
     */
    public static TaskContext plus(TaskContextElement element, TaskContext context) {
        return new Elements(List.of(element)).plus(context);
    }

    /** A context of several elements, one per key, in insertion order (EMPTY has none). */
    public static final class Elements implements TaskContext {
        public static final Elements EMPTY = new Elements(List.of());
        private final List<TaskContextElement> elements;

        Elements(List<TaskContextElement> elements) {
            this.elements = elements;
        }

        @Override
        public Object fold(Object initial, Function2 operation) {
            Object acc = initial;
            for (TaskContextElement element : elements) {
                acc = operation.invoke(acc, element);
            }
            return acc;
        }

        @Override
        public TaskContextElement get(TaskContextKey key) {
            for (TaskContextElement element : elements) {
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return element;
                }
            }
            return null;
        }

        @Override
        public TaskContext minusKey(TaskContextKey key) {
            List<TaskContextElement> rest = new ArrayList<>();
            for (TaskContextElement element : elements) {
                if (!Intrinsics.areEqual(element.getKey(), key)) {
                    rest.add(element);
                }
            }
            // With two or more elements and the key absent this builds a new Elements, unlike
            // Kotlin's CombinedContext.minusKey, which returns the same instance.
            return rest.isEmpty() ? EMPTY : rest.size() == 1 ? rest.get(0) : new Elements(rest);
        }

        @Override
        public TaskContext plus(TaskContext context) {
            return (TaskContext) context.fold(this, (acc, added) -> {
                TaskContext rest = ((TaskContext) acc).minusKey(((TaskContextElement) added).getKey());
                List<TaskContextElement> all = new ArrayList<>();
                rest.fold(all, (list, element) -> {
                    ((List) list).add(element);
                    return list;
                });
                all.add((TaskContextElement) added);
                return all.size() == 1 ? all.get(0) : new Elements(all);
            });
        }
    }
}
