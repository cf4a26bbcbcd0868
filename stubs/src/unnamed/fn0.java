// Stand-in for the grid-item receiver (R8 name fn0) of TestListContent's card items; see LayoutScope.
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public interface fn0 extends LazyGridItemScope {
}
