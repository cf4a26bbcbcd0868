// Stand-in for androidx.lifecycle's SavedStateHandlesVM: the handles by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HandlesViewModel {
    public final Map handles = new LinkedHashMap();
}
