// Stand-in for kotlin's GeneratorSequence (R8 name sw), as generateSequence(first, next) makes it.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class sw implements Sequence {
    public final Function0 first;
    public final Function1 next;

    public sw(Function0 first, Function1 next, byte kind) {
        this.first = first;
        this.next = next;
    }

    /** first(), then next(previous) until one returns null. */
    @Override
    public Iterator iterator() {
        return new Iterator() {
            private Object item = first.invoke();

            @Override
            public boolean hasNext() {
                return item != null;
            }

            @Override
            public Object next() {
                Object current = item;
                if (current == null) {
                    throw new NoSuchElementException();
                }
                item = next.invoke(current);
                return current;
            }
        };
    }
}
