// Stand-in for Compose ui-text's TextLayout (Android) as the horizontal position cache reads it.
package unnamed

import android.text.Layout

open class LayoutTarget(val layout: Layout) {
    open fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    open fun primaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getPrimaryHorizontal(offset)

    open fun secondaryHorizontal(offset: Int, upstream: Boolean): Float = layout.getSecondaryHorizontal(offset)
}
