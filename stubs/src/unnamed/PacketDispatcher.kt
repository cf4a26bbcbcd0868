// Stand-in for the owner TextClassificationJob.classifyPacket animates (R8-merged; its scale gives the start value).
package unnamed

interface PacketDispatcher {
    fun scale(value: Long): Any?
}
