// Stand-in for the Kotlin runtime's outlined throw helpers that R8 gathered in one class (unchecked, even IOException).
package unnamed

import java.io.IOException

object Errors {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun ioFailure(message: String): Nothing = throw IOException(message)
}
