// Stand-in for WorkManager's androidx.work.impl.WorkDatabase (Room): one in-memory table of work specs, which is also its own connection.
package androidx.work.impl

import unnamed.CallTarget
import unnamed.WorkSpecRow
import unnamed.vb2

class WorkDatabase : CallTarget {
    /** The work spec table, by spec id, in insertion order. Read and change it inside [o]. */
    @JvmField
    val specs: MutableMap<String, WorkSpecRow> = LinkedHashMap()

    private val dao = vb2(this)

    /** runInTransaction: runs [body] while holding the database. */
    fun o(body: Runnable) {
        synchronized(this) { body.run() }
    }

    /** workSpecDao(). */
    fun w(): vb2 = dao

    /** useConnection: the table itself serves as the connection. */
    override suspend fun call(isReadOnly: Boolean, block: suspend (Any?) -> Any?): Any? = block(this)
}
