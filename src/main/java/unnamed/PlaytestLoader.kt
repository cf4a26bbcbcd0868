/*
 * Loads playtest tasks and history into Compose states, and wraps a suspend block in a guarded,
 * locked mutation. loadAll runs loadTasks and turns any failure into errorState text.
 * GuardedMutation registers an entry with its priority and the caller's Job, acquires the guard,
 * runs the block under the guard's mutex, and then deregisters and unlocks.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObject

class PlaytestLoader(
    private val client: AppServices,
    private val tasksState: MutableState<List<JsonObject>>,
    private val historyState: MutableState<JsonObject?>,
    private val errorState: MutableState<String?>,
) {
    private suspend fun loadTasks() {
        val tasks = client.api.get("/api/actions/jf").objectList("tasks")
        // Tasks are written before history is fetched, so a failed history request leaves the new
        // tasks in place alongside an error.
        tasksState.value = tasks
        historyState.value = client.api.get("/api/playtest/history")
        // The error is cleared only after both requests succeed.
        errorState.value = null
    }

    suspend fun loadAll() {
        runCatching { loadTasks() }
            .onFailure { errorState.value = describe(it) }
    }
}

class GuardedMutation<T, R>(
    private val priority: MutatePriority,
    private val guard: MutationGuard,
    private val block: suspend T.() -> R,
    private val receiver: T,
) {
    // Runs the block under the guard's lock and clears the registered entry afterwards.
    suspend fun run(scope: CoroutineScope): R {
        // Requires a Job in the scope's context; otherwise the !! throws before anything is
        // acquired.
        val entry = MutationEntry(priority, scope.coroutineContext[Job]!!)
        guard.acquire(entry)
        val mutex = guard.mutex
        mutex.lock()
        try {
            try {
                return receiver.block()
            } finally {
                // compareAndSet clears the entry only if it is still this one, leaving a newer
                // registered entry untouched.
                guard.current.compareAndSet(entry, null)
            }
        } finally {
            // Unlocking in the outer finally releases the mutex even when the block throws.
            mutex.unlock(null)
        }
    }
}
