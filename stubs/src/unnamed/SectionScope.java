// Stand-in for the grid-item receiver of TokenSettingsScreen's card item; see LayoutScope.
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public interface SectionScope extends LazyGridItemScope {
}
