// Stand-in for the Compose runtime facade whose suspend function d SuspendResumeImpl resumes (R8 name sm0).
package unnamed

object sm0 {
    /** The suspend step behind SuspendResumeImpl; its body is not in these fragments, so it gives its argument back. */
    @JvmStatic
    suspend fun d(value: Any?): Any? = value
}
