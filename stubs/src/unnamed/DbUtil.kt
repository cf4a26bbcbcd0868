// Stand-in for Room's DBUtil.performBlocking(db, isReadOnly, inTransaction, block).
package unnamed

import kotlinx.coroutines.runBlocking

object DbUtil {
    @JvmStatic
    fun performBlocking(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
        runBlocking { SuspendCallCoroutine(block, db as CallTarget, isReadOnly, inTransaction).run() }
}
