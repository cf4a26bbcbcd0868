/*
 * Runs one of four server commands, picked by a byte label, and writes the outcome as text into a
 * shared state. run dispatches to one private method per command, and each method wraps its
 * request in runCatching so that failures never escape. On failure, state holds the text from
 * describe. On success, the status command stores the fetched text in resultState and sets state
 * to null, while the other commands store a success message in state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ApiCommandJob(
    private val label: Byte,
    private val client: AppServices,
    private val command: String?,
    private val resultState: MutableState<String?>?,
    private val state: MutableState<String?>,
) {

    // Every variant except the status command only writes to [state].
    constructor(label: Byte, client: AppServices, command: String?, state: MutableState<String?>) :
        this(label, client, command, null, state)

    suspend fun run() {
        // Labels outside 0 to 2 all fall through to the reboot branch; for example, label 7 posts
        // a reboot.
        when (label) {
            0.toByte() -> reportCommand()
            1.toByte() -> statusCommand()
            2.toByte() -> disconnectCommand()
            else -> rebootCommand()
        }
    }

    private suspend fun reportCommand() {
        val text = runCatching {
            val r = client.api.post("/api/grok/report", jsonObjectOf("cmd" to command))
            // The response's msg field is shown when present; a response without it yields OK.
            jsonString(r, "msg") ?: "OK"
        }.fold({ it }, { describe(it) })
        state.value = text
    }

    /**
     * Needs the primary constructor with a non-null resultState, since the secondary constructor
     * passes null.
     */
    private suspend fun statusCommand() {
        // Here command is used as the request path rather than as a payload field.
        runCatching { client.api.getText(command) }
            .onSuccess { resultState!!.value = it; state.value = null }
            .onFailure { state.value = describe(it) }
    }

    private suspend fun disconnectCommand() {
        val text = runCatching {
            // Here command travels as the nonce, and the success text is fixed regardless of the
            // response body.
            client.api.post("/api/trennen", JsonObject(mapOf("confirm" to JsonPrimitive(true), "nonce" to JsonPrimitive(command))))
            "Verbindungen getrennt."
        }.fold({ it }, { describe(it) })
        state.value = text
    }

    private suspend fun rebootCommand() {
        val text = runCatching {
            client.api.post("/api/reboot", jsonObjectOf("confirm" to "NEUSTART", "nonce" to command))
            "Neustart ausgelöst."
        }.fold({ it }, { describe(it) })
        state.value = text
    }
}
