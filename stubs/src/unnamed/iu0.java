// Stand-in for kotlin's MatchResultImpl group-values list (R8 name iu0).
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class iu0 extends AbstractList<String> {
    private final List<String> values;

    public iu0(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
