// Stand-in for Room's internalPerform transactor lambda (R8 order: null completion first): runs the DAO block on the connection.
package unnamed

import kotlin.coroutines.Continuation

class FlowCall(
    val completion: Continuation<*>?,
    val handler: (Any?) -> Any?,
    val target: CallTarget,
    val inTransaction: Boolean,
    val isReadOnly: Boolean
) : suspend (Any?) -> Any? {

    override suspend fun invoke(connection: Any?): Any? =
        if (inTransaction) synchronized(target) { handler(connection) } else handler(connection)
}
