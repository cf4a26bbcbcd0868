/*
 * Runs one of five suspend bodies chosen by variant, each casting its inputs from the untyped
 * constructor slots. The bodies conflate channel values into launched tasks, run a delegated
 * ListenableWorker beside a watcher coroutine, download an APK and open the installer, detect
 * taps, or drive recomposition while a duration-scale flow is collected. A wrong slot type fails
 * with ClassCastException when the body runs, not at construction. The worker and recomposition
 * bodies cancel their helper coroutines in finally blocks.
 */
package unnamed

import android.content.Intent
import android.view.View

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.content.FileProvider
import androidx.work.ListenableWorker

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several coroutine bodies sharing one class; [variant] selects the body that runs.
 */
class BackgroundTaskCoroutine(
    val variant: Byte,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The value of the when is the result of invoke. It is Unit for most bodies and the awaited
     * startWork result for the worker body. Any variant other than 0 to 3 runs the else body.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0.toByte() -> {
            val channel = second as Channel<Any?>
            // The loop ends only when the channel is closed. If A, B and C are queued, A is
            // received, tryReceive takes B, only B is launched, and C comes on the next pass.
            for (item in channel) {
                // A value that is already queued wins over the one just received.
                val latest = channel.tryReceive().getOrNull() ?: item
                scope.launch(block = LaunchedTaskCoroutine(latest, third, fourth, fifth, 1))
            }
            Unit
        }
        1.toByte() -> {
            val worker = third as ListenableWorker
            // -256 means that no stop reason has been recorded yet.
            val stopReason = AtomicInteger(-256)
            val future = worker.startWork()
            // The watcher gets the same stopReason counter and future, so anything it records is
            // visible in the catch below.
            val watcher = scope.launch(block = LaunchedTaskCoroutine(fourth, fifth, stopReason, future, 3))
            try {
                future.await()
            } catch (e: CancellationException) {
                WorkLogger.get().log(WorkerLog.TAG, "Delegated worker ${worker.javaClass} was cancelled", e)
                val stopped = stopReason.get() != -256
                // Only a cancelled future with a recorded reason becomes WorkerStoppedException.
                // Cancellation of the caller alone is rethrown unchanged.
                if (future.isCancelled && stopped) {
                    throw WorkerStoppedException(stopReason.get())
                }
                throw e
            } catch (e: Throwable) {
                WorkLogger.get().log(
                    WorkerLog.TAG,
                    "Delegated worker ${worker.javaClass} threw exception in startWork.",
                    e
                )
                throw e
            } finally {
                // Runs on success, failure and cancellation, so the watcher never outlives the
                // awaited work.
                watcher.cancel()
            }
        }
        2.toByte() -> {
            val updater = second as ApkUpdater
            val url = third as String
            val progress = fourth as MutableState<Any?>
            val context = updater.context
            // The file name is the last path segment of the URL, so a URL ending in
            // /builds/app.apk gives cacheDir/apks/app.apk.
            val file = File(context.cacheDir, "apks/" + url.substringAfterLast('/'))

            // Download into the cache, then hand the APK to the package installer.
            val result = runCatching {
                withContext(
                    Dispatchers.IO,
                    ApkDownloadCoroutine(updater.downloader, url, file, TaskCallback(url, progress, 25))
                )
            }
            if (result.isSuccess) {
                // The authority must match a manifest FileProvider whose paths cover the apks
                // cache folder, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
                // NEW_TASK is needed because the context need not be an Activity, and the read
                // grant lets the installer open the content URI.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                (fifth as MutableState<String?>).value = describe(error)
            }
            // Cleared after either outcome, so null progress marks the attempt as finished.
            progress.value = null
            Unit
        }
        3.toByte() -> {
            // Arguments map to onDoubleTap, onLongPress, onPress and onTap. A null press callback
            // becomes a no-op because that parameter is not nullable.
            val pointerScope = first as PointerInputScope
            // The library's own gesture body (PressGestureScopeImpl is internal): double tap, long press,
            // press, tap, in the order the merged class holds them.
            val onPress = fourth as (suspend PressGestureScope.(Offset) -> Unit)?
            pointerScope.detectTapGestures(
                second as ((Offset) -> Unit)?, third as ((Offset) -> Unit)?, onPress ?: {}, fifth as ((Offset) -> Unit)?
            )
            Unit
        }
        else -> {
            val observer = fourth as LifecycleEventObserver
            val host = third as LifecycleOwner
            var scaleJob: Job? = null
            try {
                // With no DurationScaleSetting in the reference, no scale collection starts and
                // only recomposition runs.
                val durationScale = (first as CompositionRef).element as DurationScaleSetting?
                if (durationScale != null) {
                    val scaleFlow = scaleFlowFor((fifth as View).context.applicationContext)
                    // Seeding before the collector launches gives the scale a value before the
                    // first recomposition.
                    durationScale.scaleState.floatValue = scaleFlow.value.toFloat()
                    scaleJob = scope.launch(block = FlowCollectCoroutine(scaleFlow, durationScale, 27))
                }
                val runner = second as ComposeDriver
                // Needs a MonotonicFrameClock in the caller's context.
                runner.runRecomposeAndApplyChanges()
            } finally {
                scaleJob?.cancel()
                // Detaches the observer whether recomposition ends normally, by an exception or by
                // cancellation.
                host.lifecycle.removeObserver(observer)
            }
            Unit
        }
    }
}
