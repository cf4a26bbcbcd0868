// Stand-in for Compose ui-text's Layout.getLineForOffset(offset, upstream) (Android, internal).
package unnamed

import android.text.Layout

object LayoutUtils {
    /** The line of offset; at a line boundary, upstream picks the line that ends there. */
    fun isAtBound(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val downstreamLine = layout.getLineForOffset(offset)
        val lineStart = layout.getLineStart(downstreamLine)
        val lineEnd = layout.getLineEnd(downstreamLine)
        if (lineStart != offset && lineEnd != offset) return downstreamLine
        return if (lineStart == offset) {
            if (upstream) downstreamLine - 1 else downstreamLine
        } else {
            if (upstream) downstreamLine else downstreamLine + 1
        }
    }
}
