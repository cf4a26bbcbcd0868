package unnamed

class ScrollByCoroutine(
    private val node: ScrollableNode,
    private val widthValue: Float,
    private val heightValue: Float
) {
    /**
     * Height is masked because toLong sign-extends, which would overwrite width's high bits.
     */
    suspend fun run() {
        // Packs both floats into one Long, the first in the high 32 bits
        val payload = (widthValue.toRawBits().toLong() shl 32) or (heightValue.toRawBits().toLong() and 0xffffffff)
        SemanticsScroll.scrollBy(node.scrollingLogic, payload)
    }
}
