/*
 * Wraps handler and target in a FlowCall, with the two flags in swapped order, and returns
 * flow.call's result.
 */
package unnamed

class SuspendCallCoroutine(
    private val handler: (Any?) -> Any?,
    private val flow: CallTarget,
    private val flagFirst: Boolean,
    private val flagSecond: Boolean,
) {
    suspend fun run(): Any? {
        val fc = FlowCall(null, handler, flow, flagSecond, flagFirst)
        return flow.call(flagFirst, fc)
    }
}
