/*
 * Robolectric tests that build Android-side helpers directly and check what their hand-made
 * collaborators record. The helpers cover typeface selection, ProfileInstaller logging, a KeyEvent
 * wrapper, a lifecycle observer that drives a Recomposer, saved-state merging, cursor offset
 * caching, text classification caching, RenderNode property helpers and a view-holder factory.
 * Collaborators are anonymous objects, recording lambdas, the Owner stub and the
 * RenderNodeExtrasShadow, which @Config registers only for the RenderNode test. Apart from the
 * Robolectric application and ShadowLog, the tests share no state, so they can run in any order.
 */
package unnamed

import android.graphics.*
import android.os.Bundle
import android.util.Log
import android.text.*
import android.view.*
import android.view.textclassifier.*
import androidx.compose.runtime.*
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.lifecycle.*
import androidx.lifecycle.Lifecycle.Event.*
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.*
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import unnamed.RenderNodeHelper as R

/** Records what the legacy RenderNode shadow drops. */
@Implements(RenderNode::class, minSdk = 29)
class RenderNodeExtrasShadow : ShadowRenderNodeQ() {
    /**
     * Each field keeps the last argument given to the matching setter below. They start as false,
     * 0, 0 and null, so a changed value after a helper call shows that the call reached this
     * shadow.
     */
    var layer = false; var ambient = 0; var spot = 0; var outline: Outline? = null
    /**
     * Each override returns true and stores its argument. The paint passed with the
     * compositing-layer flag is not kept.
     */
    @Implementation fun setUseCompositingLayer(force: Boolean, paint: Paint?) = true.also { layer = force }
    @Implementation fun setAmbientShadowColor(color: Int) = true.also { ambient = color }
    @Implementation fun setSpotShadowColor(color: Int) = true.also { spot = color }
    @Implementation fun setOutline(o: Outline?) = true.also { outline = o }
}

@RunWith(RobolectricTestRunner::class)
class AndroidFragmentsTest {
    /**
     * The application context backs the View and the text classifier wrapper built in the tests
     * below.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Builds a Bundle of int entries. A later pair with the same key overwrites an earlier one.
     */
    private fun bundle(vararg pairs: Pair<String, Int>) = Bundle().apply { pairs.forEach { (k, v) -> putInt(k, v) } }

    /**
     * The lifecycle always reports CREATED and ignores added observers. Removed observers are
     * recorded, so a test can check that an adapter unregisters itself exactly once.
     */
    private class Owner : LifecycleOwner {
        val removed = mutableListOf<Any>()
        override val lifecycle = object : Lifecycle() {
            override val currentState = State.CREATED
            override fun addObserver(o: LifecycleObserver) {}
            override fun removeObserver(o: LifecycleObserver) { removed += o }
        }
    }

    @Test
    fun typefacesComeFromNameWeightAndStyle() {
        // A null family name with normal weight and style 0 returns the Typeface.DEFAULT instance
        // itself, not an equal copy.
        assertSame(Typeface.DEFAULT, WidgetUpdater.createTypeface(null, FontWeight.Normal, 0))
        // Weight 700 with style 1 gives the bold-italic default: the weight supplies bold and
        // style 1 adds italic.
        assertEquals(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC), WidgetUpdater.createTypeface("", FontWeight(700), 1))
        // Weight 600 already counts as bold when no style flag is set.
        val w = WidgetUpdater(0.toByte()); assertEquals(Typeface.defaultFromStyle(Typeface.BOLD), w.createTypefaceFor(FontWeight(600), 0))
        fun family(name: String, weight: Int) = w.createFamilyTypeface(NamedFontFamily(name), FontWeight(weight), 0)
        // Reads back the family name that the legacy typeface shadow stored for the created
        // typeface.
        fun nameOf(weight: Int) = Shadow.extract<ShadowLegacyTypeface>(family("serif", weight)).fontDescription.familyName
        // Named-family weights map to suffixes: 100 to thin, 300 to light, 500 to medium, 900 to
        // black. Both 400 and 700 keep the plain name, and 700 is expressed through the style
        // (checked next).
        assertEquals(listOf("serif-light", "serif-thin", "serif", "serif-medium", "serif", "serif-black"), listOf(300, 100, 400, 500, 700, 900).map(::nameOf))
        assertEquals(Typeface.BOLD, family("serif", 700).style)
        // An empty family name at weight 400 falls back to Typeface.DEFAULT.
        assertSame(Typeface.DEFAULT, family("", 400))
    }

    @Test
    fun profileResultsAreLoggedUnlessSilenced() {
        // An updater built with kind 2 logs nothing at all, even for a success result.
        WidgetUpdater(2.toByte()).run { logResult(1, null); logProfileStatus() }
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty())
        val failure = IOException("disk")
        // With kind 0, results 1, 7 and 9 each log one entry, and the profile status adds a
        // fourth. Result 7 carries the exception and is logged at ERROR, while result 9 logs an
        // empty message at DEBUG.
        WidgetUpdater(0.toByte()).run { logResult(1, null); logResult(7, failure); logResult(9, null); logProfileStatus() }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf(Log.DEBUG to "RESULT_INSTALL_SUCCESS", Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "",
            Log.DEBUG to "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.type to it.msg })
        // The exception is attached to the log entry as the same instance, not as a copy or a
        // wrapper.
        assertSame(failure, logs[1].throwable)
    }

    @Test
    fun keyEventWrapperFollowsItsEvent() {
        val e = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)
        val w = KeyEventWrapper(e)
        // Equality follows the identity of the wrapped event. KeyEvent does not override equals,
        // so a copy made with KeyEvent(e) is a different object and the wrappers differ. A bare
        // event never equals a wrapper.
        assertEquals(w, KeyEventWrapper(e)); assertNotEquals(w, KeyEventWrapper(KeyEvent(e))); assertNotEquals(w, e)
        assertEquals(e.hashCode(), w.hashCode()); assertEquals("KeyEvent(nativeKeyEvent=$e)", w.toString())
    }

    // Robolectric: cancelling makes kotlinx probe android.os.Build.
    @Test
    fun lifecycleEventsDriveTheRecomposer() {
        // The latch starts closed with two waiting resumers, and each resumer records the value it
        // is resumed with.
        val holder = LatchHolder(); val latch = holder.latch; val woken = mutableListOf<Any?>()
        val waiting = arrayListOf(Resumer { woken += it }, Resumer { woken += it })
        latch.open = false; latch.awaiters = waiting
        val recomposer = Recomposer(EmptyCoroutineContext); val driver = ComposeDriver(recomposer); var resumed = 0
        // The pending continuation counts its resumes, which shows whether work held back during a
        // pause is released once or repeatedly.
        driver.pending = PendingWorkImpl(Continuation<Any?>(EmptyCoroutineContext) { resumed++ })
        // The Unconfined dispatcher runs each launched coroutine inside onStateChanged until its
        // first suspension, so assertions can follow the events directly.
        val scope = CoroutineScope(BroadcastFrameClock() + Dispatchers.Unconfined); val owner = Owner()
        val adapter = LifecycleObserverAdapter(scope, holder, driver, CompositionRef(), null)
        // After ON_CREATE the recomposer must be running with no work, which is the Idle state.
        adapter.onStateChanged(owner, ON_CREATE)
        assertEquals(Recomposer.State.Idle, recomposer.currentState.value)
        adapter.onStateChanged(owner, ON_STOP); assertTrue(driver.paused)
        // Two ON_START events in a row: the first opens the latch, resumes both waiters with Unit,
        // empties the list and keeps it as the spare list. The pending continuation fires only
        // once, so the second start finds nothing left to release.
        repeat(2) { adapter.onStateChanged(owner, ON_START) }
        assertEquals(listOf(Unit, Unit), woken); assertTrue(latch.open && waiting.isEmpty()); assertSame(waiting, latch.spare)
        assertFalse(driver.paused); assertEquals(1, resumed)
        adapter.onStateChanged(owner, ON_DESTROY)
        // Shutdown after ON_DESTROY finishes in launched children of the scope, so the test joins
        // them, with a 5-second timeout, before checking the state.
        runBlocking { withTimeout(5000) { scope.coroutineContext.job.children.toList().joinAll() } }
        assertEquals(Recomposer.State.ShutDown, recomposer.currentState.value); assertEquals(listOf(adapter), owner.removed)
    }

    @Test
    fun savedStateMergesRegistryEntriesOverHeldOnes() {
        val consumed = mutableListOf<String>()
        // The registry callback records which key it was asked for and returns a=1 and b=2 each
        // time.
        val holder = SavedStateHolder({ consumed += it; bundle("a" to 1, "b" to 2) }, null)
        holder.restoredState = bundle("b" to 9, "c" to 3)
        // A second restore call must not read the registry again, so only one key is consumed.
        repeat(2) { holder.restoreStateIfNeeded() }
        assertEquals(listOf("androidx.lifecycle.internal.SavedStateHandlesProvider"), consumed)
        // Registry entries win over held ones for a shared key: b becomes 2, not 9, while c=3
        // survives from the held state.
        assertEquals(listOf(1, 2, 3), listOf("a", "b", "c").map(holder.restoredState!!::getInt))
        val handles = (holder.handlesProvider.value as HandlesViewModel).handles
        handles["full"] = StateHandle { bundle("x" to 5) }; handles["empty"] = StateHandle { Bundle() }
        val saved = holder.saveState()
        // Saving merges the restored keys with each handle that produces a non-empty bundle. The
        // "empty" handle is left out, so only four keys remain.
        assertEquals(setOf("a", "b", "c", "full"), saved.keySet()); assertEquals(5, saved.getBundle("full")!!.getInt("x"))
        // After saveState, a new restore reads the registry again, bringing the count of consumed
        // keys to two.
        holder.restoreStateIfNeeded(); assertEquals(2, consumed.size)
    }

    @Test
    fun cursorOffsetIsCachedPerKey() {
        var calls = 0
        // Every layout query returns a new number: positive for primary queries, negative for
        // secondary ones. Any repeated value therefore came from the cache.
        val cache = CursorOffsetCache(object : LayoutTarget(StaticLayout.Builder.obtain("ab cd", 0, 5, TextPaint(), 9999).build()) {
            override fun primaryHorizontal(offset: Int, upstream: Boolean) = (++calls).toFloat()
            override fun secondaryHorizontal(offset: Int, upstream: Boolean) = -(++calls).toFloat()
        })
        // The calls run as follows. Offset 2, primary, queries 1, and the repeat is served from
        // the cache as 1. Offset 2, secondary, queries -2, and this different key replaces the
        // entry, so the next offset 2, primary, queries 3. Offset 3 with the third argument false
        // queries 4 without storing it, so the last offset 2, primary, still returns the cached 3.
        val offsets = listOf(2 to true, 2 to true, 2 to false, 2 to true, 3 to true, 2 to true).mapIndexed { i, (at, primary) ->
            cache.computeOffset(at, i == 1, i != 4, primary)
        }
        assertEquals(listOf(1f, 1f, -2f, 3f, 4f, 3f), offsets)
        // The source consumes half of each delta: 4 yields 2 and 2 yields 1, so the accumulated
        // offset is 3.
        val sum = CursorOffsetCache(0, object : OffsetSource { override suspend fun consume(delta: Float) = delta / 2 })
        runBlocking { sum.accumulate(4f); sum.accumulate(2f) }; assertEquals(3f, sum.offset)
    }

    @Test
    fun sameSpanAndTextIsClassifiedOnce() {
        val requests = mutableListOf<TextClassification.Request>()
        val classifier = object : TextClassifier {
            // Every request that reaches the platform classifier is recorded, so the list shows
            // which calls missed the cache.
            override fun classifyText(r: TextClassification.Request) = TextClassification.Builder().build().also { requests += r }
        }
        fun wrapper(locales: LocaleList?) = TextClassifierWrapper(object : ClassifierConfig {}, app, object : ClassifierSource {}, locales)
        val w = wrapper(LocaleList("de-DE,fr"))
        val calls = mutableListOf<Any?>()
        val source = object : TextSource, PacketDispatcher {
            override suspend fun classify(text: CharSequence, offset: Long, classifier: TextClassifier) { calls.addAll(listOf(text, offset, classifier)) }
            override fun scale(value: Long): Any? = null.also { calls += value }
        }
        runBlocking {
            // The first two calls have the same text and span, so only one request is sent.
            // Changing the start from 5 to 0 sends a new request, and so does changing the text,
            // for three requests in all.
            for ((text, start) in listOf("call 555" to 5, "call 555" to 5, "call 555" to 0, "call 556" to 0)) w.classifyTextCached(text, TextRange(start, 8), classifier)
            // The job hands its text, its offset and the classifier to the source's classify, in
            // that order.
            TextClassificationJob(source, 9L, "t").classifyText(classifier)
            // Only the offset 4 reaches the source, through scale.
            TextClassificationJob(source, 4L, object : StepState {}).classifyPacket(object : TextClassifyingUnit {})
        }
        assertEquals(listOf("call 555" to 5, "call 555" to 0, "call 556" to 0), requests.map { it.text.toString() to it.startIndex })
        // The Compose locale list is converted to a platform LocaleList with the same tags in the
        // same order.
        assertEquals(android.os.LocaleList.forLanguageTags("de-DE,fr"), requests[0].defaultLocales)
        // Without a locale list, the wrapper uses a list holding only the JVM default locale.
        assertEquals(android.os.LocaleList(Locale.getDefault()), wrapper(null).buildLocaleList())
        assertEquals(listOf("t", 9L, classifier, 4L), calls)
    }

    @Test
    @Config(shadows = [RenderNodeExtrasShadow::class])
    fun renderNodeHelpersSetOnePropertyEach() {
        val n = RenderNode("t"); val extras = Shadow.extract<RenderNodeExtrasShadow>(n)
        R.setAlpha(n, .5f); R.setCameraDistance(n, 8f); R.setElevation(n, 3f); R.setScaleX(n, 2f); R.setPivotX(n, 4f); R.setPivotY(n, 5f)
        // setPosition takes left, top, right and bottom. The coordinates 1, 2, 11 and 22 give a
        // width of 10 and a height of 20.
        R.setClipToOutline(n, true); R.setPosition(n, 1, 2, 11, 22)
        assertEquals(listOf(.5f, 8f, 3f, 2f, 4f, 5f), listOf(n.alpha, n.cameraDistance, n.elevation, n.scaleX, n.pivotX, n.pivotY))
        // Setting either pivot coordinate marks the pivot as explicitly set, and resetPivot clears
        // that mark.
        assertTrue(n.clipToOutline && n.isPivotExplicitlySet); assertEquals(listOf(1, 2, 10, 20), listOf(n.left, n.top, n.width, n.height))
        R.resetPivot(n); assertFalse(n.isPivotExplicitlySet)
        n.rotationX = 1f; n.rotationY = 1f; n.rotationZ = 1f; n.translationX = 1f
        // Each reset helper puts its property back to 0 after it was set to 1.
        R.resetRotationX(n); R.resetRotationY(n); R.resetRotationZ(n); R.resetTranslationX(n)
        assertEquals(listOf(0f, 0f, 0f, 0f), listOf(n.rotationX, n.rotationY, n.rotationZ, n.translationX))
        R.enableOverlappingRendering(n); R.enableCompositingLayer(n, null)
        // The compositing-layer flag is not visible on the RenderNode, so the shadow's layer field
        // is checked instead.
        assertTrue(n.hasOverlappingRendering() && extras.layer)
        R.disableOverlappingRendering(n); R.disableCompositingLayer(n, null)
        assertFalse(n.hasOverlappingRendering() || extras.layer)
        val outline = Outline(); R.setAmbientShadowColor(n, 7); R.setSpotShadowColor(n, 9); R.setOutline(n, outline)
        // The shadow colors and the outline can only be read back through the extras shadow, and
        // the outline is passed on as the same instance.
        assertEquals(listOf(7, 9, outline), listOf(extras.ambient, extras.spot, extras.outline))
    }

    @Test
    fun viewHolderFactoryConstructsFromAView() {
        // The factory wraps the given view, and its result exposes that same View instance.
        val view = View(app); assertSame(view, (ViewHolderFactory.INSTANCE.invoke(view) as og0).view)
        // Passing a non-View fails with ClassCastException rather than returning a result.
        assertThrows(ClassCastException::class.java) { ViewHolderFactory.INSTANCE.invoke("x") }
    }
}
