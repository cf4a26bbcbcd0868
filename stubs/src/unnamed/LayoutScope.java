// Stand-in for the grid-item receiver the section bodies get (only null-checked): a LazyGridItemScope.
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

/** fn0 and SectionScope name the same receiver; a LayoutScope passes all three casts. */
public interface LayoutScope extends LazyGridItemScope, fn0, SectionScope {

    /** The grid item's scope as a LayoutScope (Kotlin cannot implement the sealed LazyGridItemScope itself). */
    static LayoutScope of(LazyGridItemScope scope) {
        if (scope instanceof LayoutScope) {
            return (LayoutScope) scope;
        }
        return (modifier, fadeIn, placement, fadeOut) -> scope.animateItem(modifier, fadeIn, placement, fadeOut);
    }
}
