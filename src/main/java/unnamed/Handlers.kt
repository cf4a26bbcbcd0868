package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import java.io.File
import kotlin.coroutines.Continuation

// The click handlers and suspend blocks that the Java bodies build. The trailing Byte of the constructors is the
// variant number that the Java calls pass along; it selects nothing here.

// "Speichern & testen": stores the URL and, when one was typed, the token; then tests the session.
class SaveAndTestAction(
    private val services: AppServices,
    private val scope: CoroutineScope,
    private val url: MutableState<String>,
    private val token: MutableState<String>,
    private val onSaved: () -> Unit,
    private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : () -> Unit {
    override fun invoke() {
        val edit = services.settings.prefs.edit().putString("url", url.value.trim())
        if (token.value.isNotBlank()) {
            edit.putString("token", token.value.trim())
            token.value = ""
        }
        edit.apply()
        onSaved()
        scope.launch {
            message.value = runCatching { loginText(services.api.get("/api/session")) }.getOrElse { describe(it) }
        }
    }
}

class ClearTokenAction(
    private val services: AppServices,
    private val onSaved: () -> Unit,
    private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : () -> Unit {
    override fun invoke() {
        services.settings.prefs.edit().remove("token").apply()
        message.value = "Token gelöscht."
        onSaved()
    }
}

class ShowIntroAction(private val services: AppServices, @Suppress("UNUSED_PARAMETER") variant: Byte) : () -> Unit {
    override fun invoke() {
        services.settings.prefs.edit().remove("intro_done").apply()
        services.activity.showIntro()
    }
}

// "Ausführen" of a Grok routine: its text answer goes to result, a failure to message.
class RunRoutineAction(
    private val routine: JsonObject,
    private val scope: CoroutineScope,
    private val services: AppServices,
    private val message: MutableState<String?>,
    private val result: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { ApiCommandJob(1, services, jsonString(routine, "name"), result, message).run() }
    }
}

// Sends the report `name` to Grok; the server's answer goes to cell.
class ReportTask(
    private val services: AppServices,
    private val name: String,
    private val cell: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApiCommandJob(0, services, name, cell).run()
}

// Runs the text command `name`: its answer goes to result, a failure to state.
class ReportUploadTask(
    private val services: AppServices,
    private val name: String,
    private val result: MutableState<String?>,
    private val state: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApiCommandJob(1, services, name, result, state).run()
}

// "Ja" in the report confirmation.
class ReportConfirmAction(
    private val scope: CoroutineScope,
    private val services: AppServices,
    private val name: String,
    private val sending: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = ReportTask(services, name, sending, null, 3))
    }
}

// Tells a screen that its data changed on the server, so it loads again.
class ListenerHolder(private val onChange: () -> Unit) {
    fun changed() = onChange()
}

// Posts a confirmed Jellyfin action: the answer goes to message, a failure to error; then the screen reloads.
private fun confirmPost(
    confirm: MutableState<Any?>,
    question: String,
    scope: CoroutineScope,
    services: AppServices,
    path: String,
    body: JsonObject,
    message: MutableState<String?>,
    listener: ListenerHolder,
    error: MutableState<String?>,
) {
    confirm.value = Pair<String, () -> Unit>(question) {
        scope.launch {
            runCatching { services.api.post(path, body) }
                .onSuccess { message.value = jsonString(it, "msg") ?: "OK"; error.value = null }
                .onFailure { error.value = describe(it) }
            listener.changed()
        }
    }
}

// "Starten" / "Stoppen" of a Jellyfin task.
class TaskClick(
    private val running: Boolean,
    private val task: JsonObject,
    private val confirm: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val services: AppServices,
    private val message: MutableState<String?>,
    private val listener: ListenerHolder,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val name = jsonString(task, "name") ?: "?"
        val body = jsonObjectOf("name" to (jsonString(task, "id") ?: name), "action" to if (running) "stop" else "start")
        val question = "Aufgabe „$name“ " + (if (running) "stoppen?" else "starten?")
        confirmPost(confirm, question, scope, services, "/api/actions/jf", body, message, listener, error)
    }
}

// "Test jetzt starten" of the playback test.
class StartClick(
    private val confirm: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val services: AppServices,
    private val message: MutableState<String?>,
    private val listener: ListenerHolder,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") variant: Byte,
) : () -> Unit {
    override fun invoke() = confirmPost(
        confirm, "Wiedergabetest jetzt starten?", scope, services, "/api/playtest/run", JsonObject(emptyMap()), message,
        listener, error
    )
}

// What the APK update needs: a context for the cache and installer, and the API that downloads.
class ApkUpdater(val context: Context, val downloader: HttpApi)

class ApkDownloadCoroutine(
    private val downloader: HttpApi,
    private val url: String,
    private val file: File,
    private val callback: (Float) -> Unit,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = downloader.download(url, file, callback)
}

// Puts the download's share received into the progress cell.
class TaskCallback(
    @Suppress("UNUSED_PARAMETER") url: String,
    private val progress: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : (Float) -> Unit {
    override fun invoke(share: Float) {
        progress.value = share
    }
}
