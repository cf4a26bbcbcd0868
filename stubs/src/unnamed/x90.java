// Stand-in for kotlin's GeneratorSequence iterator (R8 name x90).
package unnamed;

import java.util.Iterator;

public final class x90 implements Iterator {
    private final Iterator iterator;

    public x90(sw sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
