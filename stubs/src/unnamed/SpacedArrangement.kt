// Stand-in for foundation's Arrangement.spacedBy(Dp) (mangled); the row wraps its content, so no alignment is kept.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class SpacedArrangement(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
