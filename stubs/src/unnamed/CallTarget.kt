// Stand-in for Room's RoomDatabase.useConnection(isReadOnly, block), as SuspendCallCoroutine calls it.
package unnamed

interface CallTarget {
    suspend fun call(isReadOnly: Boolean, block: suspend (Any?) -> Any?): Any?
}
