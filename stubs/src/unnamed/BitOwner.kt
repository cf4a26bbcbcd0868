// Stand-in for Compose runtime's SnapshotIdSet as its iterator reads it: low and high bit words above base, and the ids below it.
package unnamed

class BitOwner(
    /** bits for the ids base until base + 64 */
    val low: Long,
    /** bits for the ids base + 64 until base + 128 */
    val high: Long,
    val base: Long,
    /** the ids below base, in order */
    val words: LongArray?,
)
