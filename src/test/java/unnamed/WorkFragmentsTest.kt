/*
 * Tests pin down how a set of coroutine, callback and task classes behave by running each against
 * small fakes and reading back what they recorded, returned or threw. SchedulerLog and
 * FakeScrollLogic record the calls they get, and workSpec and workDb build an in-memory
 * WorkDatabase. The tests read that database's specs map back after a task has run.
 * WorkFragmentsTest runs on the plain JVM, using runBlocking or an ImageComposeScene.
 * WorkAndroidTest needs Robolectric for the JobScheduler, Settings and content-resolver shadows.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.ListenableWorker
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.Timeout
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// A scheduler that records what it is told.
private class SchedulerLog : Scheduler {
    /**
     * Entries are appended in call order, so comparing the whole list checks both which calls came
     * and in what order.
     */
    val log = mutableListOf<String>()
    /**
     * Recorded as "cancel <id>", the form the assertions match.
     */
    override fun a(workSpecId: String) { log += "cancel $workSpecId" }
    override fun schedule(spec: WorkSpecRow) { log += "schedule ${spec.id}" }
}

/**
 * request always answers Velocity(4, 1), whatever is offered. So with (10, 5) available, an
 * unfinished logic is expected to leave (10-4, 5-1) = (6, 4).
 */
private class FakeScrollLogic(override val finished: Boolean) : RemainderSource {
    val scrolled = mutableListOf<Offset>()
    override suspend fun request(available: Velocity) = Velocity(4f, 1f)
    override suspend fun scrollBy(offset: Offset) { scrolled += offset }
}

/**
 * By default a row is ENQUEUED with a request time of -1. The Android test passes 5 to see whether
 * a finished spec keeps its request time.
 */
private fun workSpec(id: String, name: String?, state: Int = WorkSpecRow.ENQUEUED, requested: Long = -1) =
    WorkSpecRow(id, name, emptySet(), 0, null).also { it.state = state; it.scheduleRequestedAt = requested }

/**
 * Rows are keyed by id, so a repeated id replaces the earlier row. The cancelling test reads
 * states back in insertion order, so it relies on specs keeping that order.
 */
private fun workDb(vararg rows: WorkSpecRow) = WorkDatabase().apply { rows.forEach { specs[it.id] = it } }

class WorkFragmentsTest {
    /**
     * A coroutine that never resumes fails its test after ten seconds instead of hanging the run.
     */
    @get:Rule
    val timeout: Timeout = Timeout.seconds(10)

    /**
     * startWork hands back the given future as it is, so each case picks success, failure,
     * cancellation or never completing.
     */
    private fun worker(f: ListenableFuture<String>) = object : ListenableWorker() { override fun startWork() = f }

    @Test
    fun conflatedLoopLaunchesTheNextQueuedValue() = runBlocking<Unit> {
        // UNLIMITED capacity lets all three trySend calls succeed without a receiver, so every
        // value is queued before the loop starts.
        val ch = Channel<Any?>(Channel.UNLIMITED)
        listOf(1, 2, 3).forEach { ch.trySend(it) }
        ch.close()
        val seen = mutableListOf<Any?>()
        val animate: suspend (Any?) -> Unit = { seen += it }
        // Runs mode 0 with the channel and the animate block. The expected [2, 3] means the first
        // queued value is skipped and each later one is animated in order.
        coroutineScope(BackgroundTaskCoroutine(0, null, ch, animate, null, null))
        assertEquals(listOf(2, 3), seen)
    }

    @Test
    fun delegatedWorkerGivesItsResultAndAConstraintStopBecomesWorkerStopped() {
        // The default watch never returns, so only the future decides the outcome. A watch that
        // returns a number instead ends the work with that number as its reason.
        fun start(f: ListenableFuture<String>, watch: ConstraintWatch = ConstraintWatch { awaitCancellation() }) =
            runCatching { runBlocking { coroutineScope(BackgroundTaskCoroutine(1, null, null, worker(f), watch, "spec")) } }
        assertEquals("ok", start(Futures.immediateFuture("ok")).getOrThrow())
        // SettableFuture.create() never completes here, so the watch returning 7 is the only way
        // out, and the 7 must come back as the exception's reason.
        assertEquals(7, (start(SettableFuture.create()) { 7 }.exceptionOrNull() as WorkerStoppedException).reason)
        assertEquals("boom", start(Futures.immediateFailedFuture(IllegalStateException("boom"))).exceptionOrNull()?.message)
        val cancelled = start(Futures.immediateCancelledFuture()).exceptionOrNull()
        // A cancelled future must come out as a plain CancellationException, told apart from
        // WorkerStoppedException by the second check.
        assertTrue(cancelled is CancellationException && cancelled !is WorkerStoppedException)
    }

    @Test
    fun tapDetectorReportsPressThenTapAtThePointer() {
        val seen = mutableListOf<Pair<String, Offset>>()
        val press: suspend PressGestureScope.(Offset) -> Unit = { seen += "press" to it }
        val tap: (Offset) -> Unit = { seen += "tap" to it }
        // The Box fills the 50x50 scene, so (10, 20) lands inside the pointer area.
        val scene = ImageComposeScene(50, 50) {
            Box(Modifier.fillMaxSize().pointerInput(Unit) {
                // Mode 3 runs inside the pointerInput block's own coroutine scope, with the
                // block's receiver passed as the first argument.
                coroutineScope { BackgroundTaskCoroutine(3, this@pointerInput, null, null, press, tap).invoke(this) }
            })
        }
        scene.render()
        // A render after each event lets the pointer coroutine handle the press before the release
        // is sent.
        for (type in listOf(PointerEventType.Press, PointerEventType.Release)) {
            scene.sendPointerEvent(type, Offset(10f, 20f))
            scene.render()
        }
        scene.close()
        assertEquals(listOf("press" to Offset(10f, 20f), "tap" to Offset(10f, 20f)), seen)
    }

    @Test
    fun workerWrapperMapsEachEndToItsResolution() = runBlocking<Unit> {
        // Done carries the coroutine name seen inside the work, to show that runWork runs with
        // workContext.
        data class Done(val ranIn: String?) : WorkResult
        // The default executor runs each task at once on the calling thread.
        fun wrap(executor: Executor = Executor { it.run() }, body: suspend () -> WorkResult) = WorkerCoroutine(object : WorkerRunner {
            override val workContext = CoroutineName("w")
            override val executor = executor
            override suspend fun runWork() = body()
        })
        assertEquals(Done("w"), wrap { Done(currentCoroutineContext()[CoroutineName]?.name) }.runWorker())
        // The stop reason 9 must reach StoppedResult unchanged.
        assertEquals(StoppedResult(9), wrap { throw WorkerStoppedException(9) }.runWorker())
        assertTrue(wrap { throw CancellationException() }.runWorker() is CancelledResult)
        // Any other exception must become FailedResult(false).
        assertEquals(FailedResult(false), wrap { error("x") }.runWorker())
        // an executor that runs the outcome later: the result waits for it
        val queued = mutableListOf<Runnable>()
        // async lets runWorker suspend while its outcome sits in queued. yield then returns here,
        // the queued tasks are run by hand, and await shows that the result arrived through them.
        val later = async { wrap(Executor { queued += it }) { Done(null) }.runWorker() }
        yield(); queued.forEach(Runnable::run)
        assertEquals(Done(null), later.await())
    }

    @Test
    fun cancellingHealthWorkMarksOnlyItsUnfinishedSpecAndTellsEachScheduler() {
        val schedulers = listOf(SchedulerLog(), SchedulerLog())
        // Two specs share the name "health": the ENQUEUED one is to be cancelled and the SUCCEEDED
        // one left alone. The spec "o" has another name.
        val db = workDb(workSpec("h", "health"), workSpec("old", "health", WorkSpecRow.SUCCEEDED), workSpec("o", "other"))
        PruneOrCancelTask(ib2(null, lc(), db, schedulers), 0).invoke()
        // Expected states, in insertion order: h cancelled, old still succeeded, o still enqueued.
        assertEquals(listOf(WorkSpecRow.CANCELLED, WorkSpecRow.SUCCEEDED, WorkSpecRow.ENQUEUED), db.specs.values.map { it.state })
        // Each scheduler must see the cancel for h followed by a schedule for o.
        schedulers.forEach { assertEquals(listOf("cancel h", "schedule o"), it.log) }
    }

    @Test
    fun reschedulingCancelsTheSpecEverywhereUnlessTheQuerySaysSkip() {
        val schedulers = listOf(SchedulerLog(), SchedulerLog())
        val row = workSpec("s", null)
        val db = workDb(row)
        // In this first run the spec is cancelled on every scheduler and then scheduled again on
        // each.
        RescheduleTask(db, gb2("s", 0), schedulers, lc()).run()
        schedulers.forEach { assertEquals(listOf("cancel s", "schedule s"), it.log) }
        // For the second run the row is RUNNING and 1 is passed instead of 0, and no scheduler
        // call may happen at all.
        row.state = WorkSpecRow.RUNNING
        val idle = SchedulerLog()
        RescheduleTask(db, gb2("s", 1), listOf(idle), lc()).run()
        assertEquals(emptyList<String>(), idle.log)
    }

    @Test
    fun combineCollectorTagsValuesAndTheLastToEndClosesTheChannel() = runBlocking<Unit> {
        val ch = Channel<IndexedValue<Any?>>(Channel.UNLIMITED)
        // left counts the collectors still running. It starts at 2 for the two flows, so only the
        // second collector to end may close the channel.
        val left = AtomicInteger(2)
        val flows = arrayOf(flowOf<Any?>(1, 2), flow<Any?> { throw IllegalStateException("x") })
        // Index 0 sends its two values tagged with 0. With one collector still counted, the
        // channel must stay open.
        InvokeCoroutine(flows, 0, left, ch).invoke()
        assertFalse(ch.isClosedForSend)
        // Index 1 throws. The failure must propagate, and the countdown must still close the
        // channel.
        assertEquals("x", runCatching { InvokeCoroutine(flows, 1, left, ch).invoke() }.exceptionOrNull()?.message)
        assertTrue(ch.isClosedForSend)
        // Values sent before the close stay buffered, and toList can finish only because the
        // channel is closed.
        assertEquals(listOf(IndexedValue<Any?>(0, 1), IndexedValue<Any?>(0, 2)), ch.toList())
    }

    @Test
    fun postFlingGivesBackWhatTheFlingDidNotUse() = runBlocking<Unit> {
        val v = Velocity(10f, 5f)
        // An unfinished logic gives back what its request did not use. A finished one gives back
        // the whole velocity, and the Gate built from "x" and false gives zero.
        assertEquals(Velocity(6f, 4f), Gate(FakeScrollLogic(false), 1).remainingTime(0, v))
        assertEquals(v, Gate(FakeScrollLogic(true), 1).remainingTime(0, v))
        assertEquals(Velocity.Zero, Gate("x", false).remainingTime(0, v))
    }

    @Test
    fun daoBlockRunsOnTheConnectionInATransactionOnlyWhenAsked() = runBlocking<Unit> {
        val db = object : CallTarget {
            val readOnly = mutableListOf<Boolean>()
            // Hands the fixed connection "conn" to the block and records each read-only flag in
            // call order.
            override suspend fun call(isReadOnly: Boolean, block: suspend (Any?) -> Any?): Any? {
                readOnly += isReadOnly
                return block("conn")
            }
        }
        // The block reports whether its thread holds db's monitor, which tells whether the fourth
        // argument made the call run synchronized on db.
        val block: (Any?) -> Any? = { "$it ${Thread.holdsLock(db)}" }
        assertEquals("conn false", SuspendCallCoroutine(block, db, true, false).run())
        assertEquals("conn true", SuspendCallCoroutine(block, db, false, true).run())
        // A third argument of true gave a read-only call, and false gave a writing one.
        assertEquals(listOf(true, false), db.readOnly)
    }

    @Test
    fun pressCallbackGetsThePositionOfTheChange() = runBlocking<Unit> {
        val scope = object : PressGestureScope, Density by Density(1f) {
            override suspend fun awaitRelease() {}
            override suspend fun tryAwaitRelease() = true
        }
        // A pressed change at (3, 4). The callback must receive that position and the given scope.
        val change = PointerInputChange(PointerId(1), 0, Offset(3f, 4f), true, 0, Offset.Zero, false, false)
        val seen = mutableListOf<Pair<PressGestureScope, Offset>>()
        // Mode bytes 0, 1 and 2 are each run with the runBlocking scope, and all three must
        // deliver the same pair.
        for (v in 0..2) DelayedInvokeCoroutine(v.toByte(), { s, o -> seen.add(s to o) }, scope, change).invoke(this)
        assertEquals(List(3) { scope to Offset(3f, 4f) }, seen)
    }

    @Test
    fun whileSubscribedTurnsCountsOneThenZeroIntoStartThenStop() = runBlocking<Unit> {
        // transformLatest maps subscriber counts to sharing commands. WhileSubscribed with its
        // default zero timeouts starts at count 1 and stops at count 0.
        val commands = flowOf(1, 0).transformLatest(LifecycleEventLoopCoroutine(SharingStarted.WhileSubscribed()))
        // take(2) ends the collection once both commands have arrived.
        assertEquals(listOf(SharingCommand.START, SharingCommand.STOP), commands.take(2).toList())
    }

    @Test
    fun semanticsScrollSendsBothDeltas() = runBlocking<Unit> {
        val logic = FakeScrollLogic(false)
        // Both deltas must reach scrollBy as one Offset, with the negative y kept.
        ScrollByCoroutine(ScrollableNode(logic), 3f, -2f).run()
        assertEquals(listOf(Offset(3f, -2f)), logic.scrolled)
    }

    @Test
    fun higherPriorityMutationCancelsTheRunningOneAndALowerOneIsRefused() = runBlocking<Unit> {
        // One guard shared by every mutation below, so each call competes with the one already
        // running.
        val guard = MutationGuard()
        suspend fun <R> mutate(p: MutatePriority, block: suspend Unit.() -> R) =
            coroutineScope { GuardedMutation(p, guard, block, Unit).run(this) }
        // UNDISPATCHED runs the launch until it suspends in awaitCancellation, so the Default
        // mutation holds the guard before the next line runs.
        val low = launch(start = CoroutineStart.UNDISPATCHED) { mutate(MutatePriority.Default) { awaitCancellation() } }
        // UserInput outranks Default: the running mutation is cancelled, and this one returns 1.
        assertEquals(1, mutate(MutatePriority.UserInput) { 1 })
        assertTrue(low.isCancelled)
        val high = launch(start = CoroutineStart.UNDISPATCHED) { mutate(MutatePriority.UserInput) { awaitCancellation() } }
        // A Default call while a UserInput mutation is running is refused with a
        // CancellationException.
        assertTrue(runCatching { mutate(MutatePriority.Default) { 2 } }.exceptionOrNull() is CancellationException)
        high.cancelAndJoin()
        // The ended mutation's entry is cleared, so a Default one runs again.
        assertEquals(3, mutate(MutatePriority.Default) { 3 })
    }
}

@RunWith(RobolectricTestRunner::class)
class WorkAndroidTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun reschedulingEligibleWorkCancelsWorkManagersJobsAndResetsUnfinishedSpecs() {
        val jobs = app.getSystemService(JobScheduler::class.java)!!
        // Every job gets a latency because JobInfo.Builder.build rejects a job with no
        // constraints.
        fun job(id: Int, service: String) = JobInfo.Builder(id, ComponentName(app, service)).setMinimumLatency(1000).build()
        // Job 21 names WorkManager's SystemJobService and must be cancelled. Job 22 names another
        // service and must stay pending.
        jobs.schedule(job(21, "androidx.work.impl.background.systemjob.SystemJobService"))
        jobs.schedule(job(22, "x.Job"))
        // own is the scheduler returned by wmJobScheduler. Job 23 on it must be cancelled even
        // though its service is not the SystemJobService.
        val own = JobSchedulerUtils.wmJobScheduler(app).apply { schedule(job(23, "x.Job")) }
        val log = SchedulerLog()
        // A succeeded spec with request time 5 must keep it, while the unfinished "u" is scheduled
        // again.
        val done = workSpec("d", null, WorkSpecRow.SUCCEEDED, 5)
        PruneOrCancelTask(ib2(app, lc(), workDb(workSpec("u", null, requested = 5), done), listOf(log)), 1).invoke()
        assertEquals(listOf(22), jobs.allPendingJobs.map { it.id })
        assertEquals(emptyList<JobInfo>(), own.allPendingJobs)
        assertEquals(listOf("schedule u"), log.log)
        assertEquals(5L, done.scheduleRequestedAt)
    }

    @Test
    fun stateStoreNotifiesOncePerChangedState() {
        // The inline executor delivers each notification before setState returns, so seen is
        // complete straight after the loop.
        val store = object : SharedStateStore(app, kb(Executor { it.run() })) {
            override fun readState(): Any? = null
            override fun startTracking() {}
            override fun stopTracking() {}
        }
        val seen = mutableListOf<Any?>()
        store.listeners.add({ s: Any? -> seen += s })
        // The repeated "a" is delivered once, but both nulls are delivered, so a null is not
        // treated as equal to the null before it.
        for (s in listOf("a", "a", "b", null, null)) store.setState(s)
        assertEquals(listOf("a", "b", null, null), seen)
    }

    @Test
    fun windowRecomposerFollowsTheScaleSettingAndDropsItsObserverWhenItEnds() = runBlocking<Unit>(BroadcastFrameClock()) {
        // The scale is set before the run starts, so the first read must already give 0.5.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.5f)
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val observer = LifecycleEventObserver { _, _ -> }
        owner.lifecycle.addObserver(observer)
        val scale = DurationScaleSetting()
        val recomposer = Recomposer(coroutineContext)
        val ref = CompositionRef().apply { element = scale }
        // Mode 4 gets the composition ref, a driver around the recomposer, the lifecycle owner,
        // its observer and a view.
        val run = launch { coroutineScope(BackgroundTaskCoroutine(4, ref, ComposeDriver(recomposer), owner, observer, View(app))) }
        // Waiting for Idle gives the run time to read the setting for the first time.
        withTimeout(2000) { recomposer.currentState.first { it == Recomposer.State.Idle } }
        assertEquals(0.5f, scale.scaleFactor)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.25f)
        // The new scale has to arrive through a content observer. The loop yields until
        // scaleFactor shows it.
        withTimeout(2000) { while (scale.scaleFactor != 0.25f) yield() }
        // While the run is active, the owner still has exactly one observer.
        assertEquals(1, owner.lifecycle.observerCount)
        recomposer.cancel()
        run.join()
        // Once the run has ended, the owner's observer count must be zero.
        assertEquals(0, owner.lifecycle.observerCount)
        // No content observer may remain on the animator duration scale URI either.
        assertTrue(shadowOf(app.contentResolver).getContentObservers(Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)).isEmpty())
    }
}
