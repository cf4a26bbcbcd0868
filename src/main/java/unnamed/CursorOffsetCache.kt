/*
 * Computes and caches a horizontal offset for a text position, or adds consumed deltas to that
 * offset. The two uses depend on the constructor: computeOffset casts target to LayoutTarget and
 * accumulate casts it to OffsetSource. key and offset form a one-entry cache holding the last
 * stored result, and key starts at -1.
 */
package unnamed

class CursorOffsetCache {
    var key = -1
    var offset = 0F
    val target: Any

    constructor(target: LayoutTarget) {
        this.target = target
    }

    constructor(key: Int, target: OffsetSource) {
        this.key = key
        this.target = target
    }

    fun computeOffset(i: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val target = target as LayoutTarget
        // The line-bound check runs only for upstream positions and flags i when it sits exactly
        // at the start or end of its line.
        val isLineBound = upstream && LayoutUtils.isAtBound(target.layout, i, upstream).let { line ->
            val lineStart = target.layout.getLineStart(line)
            val lineEnd = target.lineEnd(line)
            i == lineStart || i == lineEnd
        }

        val key = index(i, isLineBound, primary)
        // A cache hit returns the stored offset without querying the layout.
        if (key == this.key) return offset

        val offset = if (primary) target.primaryHorizontal(i, upstream) else target.secondaryHorizontal(i, upstream)
        // With cache false, the result is returned but the stored key and offset stay unchanged.
        if (cache) {
            this.key = key
            this.offset = offset
        }
        return offset
    }

    // Packs the offset, the line-bound flag and the primary/secondary choice into one cache key.
    private fun index(i: Int, lineBound: Boolean, primary: Boolean) = 4 * i + if (primary) {
        // Each i gets four slots; for example, i=5 that is primary and not line-bound gives
        // 4*5+1=21, while secondary and line-bound gives 22.
        if (lineBound) 0 else 1
    } else {
        if (lineBound) 2 else 3
    }

    suspend fun accumulate(delta: Float) {
        // Adding the consumed amount also changes what the next cache hit in computeOffset
        // returns.
        offset += ((target as OffsetSource).consume(delta) as Number).toFloat()
    }
}
