// Stand-in for what CursorOffsetCache's second form accumulates from: consume(delta) gives the part taken, a Number.
package unnamed

interface OffsetSource {
    suspend fun consume(delta: Float): Any
}
