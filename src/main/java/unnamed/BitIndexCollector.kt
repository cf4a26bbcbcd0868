package unnamed

class BitIndexCollector(private val owner: BitOwner) {
    // Yields the explicit indices first, then the set bits of both masks relative to base.
    fun indices(): Sequence<Long> = sequence {
        val low = owner.low
        val high = owner.high
        val base = owner.base
        val words = owner.words
        words?.let { for (index in it) yield(index) }
        if (low != 0L)
            collect(low = low, word = 0L, base = base)
        if (high != 0L)
            // high covers bits 64 to 127: bit 3 of high with base 100 yields 167.
            collect(low = high, word = 64L, base = base)
    }

    private suspend inline fun SequenceScope<Long>.collect(low: Long, word: Long, base: Long) {
        for (bit in 0 until Long.SIZE_BITS) {
            if ((low and (1L shl bit)) == 0L)
                continue
            yield(base + word + bit)
        }
    }
}
