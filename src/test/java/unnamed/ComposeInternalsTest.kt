/*
 * Unit tests that drive Compose runtime and lazy-layout internals directly, without a window. The
 * subjects include a lazy-grid measure result and its in-place scroll, slot eviction, per-key
 * content caches, a single-subscription flow manager, a snapshot float record, modifier elements,
 * suspend continuations, an insets sink, a remembered clickable and layout-node setters. The
 * compose helper runs each content in turn on one Composition with a no-op applier and a
 * Recomposer that is never started, then disposes it. The private fakes Result, Slots, Node,
 * Consumer and Delegating record calls or hold fixed values, so the assertions can check counts
 * and forwarding.
 */
package unnamed

import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.*
import org.junit.Test

/** Composes the contents in turn into one composition. */
internal fun compose(vararg contents: @Composable () -> Unit) = Composition(object : AbstractApplier<Unit>(Unit) {
    // Every tree edit is ignored because the tests only need remembered state, not emitted nodes.
    override fun insertTopDown(i: Int, n: Unit) {}
    override fun insertBottomUp(i: Int, n: Unit) {}
    override fun remove(i: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}, Recomposer(EmptyCoroutineContext)).run { contents.forEach { setContent(it) }; dispose() }

class ComposeInternalsTest {
    /**
     * The fake returns a fixed map, 40, a fixed lambda and 100, and counts each call to b. Any of
     * these values seen on a wrapper proves the call was forwarded.
     */
    private class Result : wu0 {
        var placed = 0; val lines = mapOf<Any, Int>(Unit to 1); val rulers = { _: Any? -> }
        override fun a() = lines; override fun b() { placed++ }; override fun c() = 40; override fun d() = rulers; override fun e() = 100
    }

    /**
     * The check passes when the four getters on the outer object return the inner Result's values;
     * b is checked separately through placed.
     */
    private fun assertForwards(outer: wu0, inner: Result) =
        assertEquals(listOf(inner.lines, 40, inner.rulers, 100), listOf(outer.a(), outer.c(), outer.d(), outer.e()))

    /**
     * Each item's packed offset holds 7 in the high 32 bits and y in the low 32 bits. The mask
     * keeps a negative y, such as -20, from sign-extending over the 7.
     */
    private fun item(y: Int, fixed: Boolean = false) = mn0(y, listOf(Unit), jo0(), 100, (7L shl 32) or (y.toLong() and 0xffffffffL), fixed)

    private fun grid(items: List<mn0>, offset: Int, result: Result = Result(), remeasure: Boolean = false, end: Int = 500, orientation: p31 = p31.Vertical) =
        LazyGridMeasureResult(nn0(100), offset, false, 0f, result, 0f, remeasure, null, null, 0, null, null, items, 0, end, 9, orientation, 0, 0)

    @Test
    fun lazyGridMeasureResultPacksForwardsAndScrollsOrRefuses() {
        val result = Result(); val layout = grid(emptyList(), 0, result)
        // The packed size puts e()=100 (0x64) in the high half and c()=40 (0x28) in the low half.
        assertEquals(0x0000006400000028L, layout.packedSize())
        layout.b(); assertEquals(1, result.placed); assertForwards(layout, result)
        val items = listOf(item(-20), item(200), item(450))
        // The helper confirms that the high half is still 7 and returns the low half, the
        // main-axis position, of each item.
        fun offsets() = items.map { assertEquals(7L, it.o shr 32); it.o.toInt() }
        // Scrolling by 10 from anchor 20 moves every item by +10, so -20, 200 and 450 become -10,
        // 210 and 460, and lowers the anchor offset to 10. The items are changed in place, so
        // later scrolls start from these values.
        val down = grid(items, 20).scrolledBy(10, true)!!
        assertEquals(listOf(-10, 210, 460), offsets())
        assertEquals(10, down.anchorOffset); assertEquals(10f, down.consumedScroll); assertTrue(down.canScrollForward)
        // Starting from -10, 210 and 460, a delta of -30 gives -40, 180 and 430. The anchor goes
        // from 10 to 40, and canScrollForward simply takes the flag that was passed in.
        val up = grid(items, 10).scrolledBy(-30, false)!!
        assertEquals(listOf(-40, 180, 430), offsets())
        assertEquals(40, up.anchorOffset); assertFalse(up.canScrollForward)
        // With anchor 40, deltas of 40, -50 and -60 are refused. A remeasure request, an empty
        // item list and a fixed item are refused as well. Each refusal returns null and leaves the
        // offsets unchanged, as the check after them shows.
        for (delta in listOf(40, -50, -60)) assertNull(grid(items, 40).scrolledBy(delta, false))
        assertNull(grid(items, 40, remeasure = true).scrolledBy(1, false))
        assertNull(grid(emptyList(), 40).scrolledBy(1, false))
        assertNull(grid(listOf(item(300, fixed = true)), 40).scrolledBy(1, false))
        assertEquals(listOf(-40, 180, 430), offsets())
        val row = listOf(-25, 75, 175).map { mn0(it, listOf(Unit), jo0(), 100, (it.toLong() shl 32) or 7L, false) }
        // For a horizontal grid the position sits in the high half: a delta of 10 moves -25, 75
        // and 175 by +10 in that half, and the low 7 stays. The anchor goes from 25 to 15.
        assertEquals(15, grid(row, 25, end = 260, orientation = p31.Horizontal).scrolledBy(10, false)!!.anchorOffset)
        assertEquals(listOf(-15 to 7, 85 to 7, 185 to 7), row.map { (it.o shr 32).toInt() to it.o.toInt() })
    }

    private class Slots : qm0() {
        val freed = mutableListOf<Int>()
        /**
         * Each start index passed to f is recorded, so the test can check which free calls
         * happened and in what order.
         */
        override fun f(startIndex: Int) { freed += startIndex }
    }

    @Test
    fun evictionKeepsSlotsInsideCountAndDisposesTheRest() {
        // The setup starts h at 3, fills the first 10 of 16 cells in q, creates 20 handles that
        // record their disposal, and lists the even keys 0 to 18 in n.
        val s = Slots(); s.h = 3
        s.q = xx0(Array<Any?>(16) { if (it < 10) it else null }, 10)
        val disposed = mutableListOf<Int>()
        for (k in 0 until 20) s.p[k] = SlotHandle { disposed += k }
        s.n.keys.addAll(0 until 20 step 2)
        val inner = Result(); val w = CacheEvictionWrapper(inner, s, 5, inner, 0); w.b()
        assertEquals(1, inner.placed); assertEquals(5, s.i)
        // With a count of 5, only handles 0 to 4 remain. Of the handles dropped, only those whose
        // keys are also in n (6, 8, …, 18) are disposed.
        assertEquals((0 until 5).toSet(), s.p.asMap().keys)
        assertEquals((6 until 20 step 2).toList(), disposed.sorted())
        // The first 5 cells of q keep 0 to 4, and the next 5 become nt1.b.
        assertEquals((0 until 5).toList() + List(5) { nt1.b }, s.q.e.take(10))
        // f runs once, with the old h value of 3.
        assertEquals(listOf(3), s.freed)
        assertForwards(w, inner)
        val t = Slots(); CacheEvictionWrapper(inner, t, 4, inner, 1).b()
        t.e.m = Any(); CacheEvictionWrapper(inner, t, 6, inner, 1).b()
        // On a fresh Slots, a count of 4 and then a count of 6 (after e.m was set) leave h at 6. f
        // runs only once, with 4.
        assertEquals(6, t.h); assertEquals(listOf(4), t.freed)
    }

    @Test
    fun itemContentIsCachedPerKeyIndexAndType() {
        // The provider maps only "k2" to an index, 2, and returns -1 for every other key. Its b
        // turns an index into "type" plus that index.
        val provider = object : LazyItemProvider(LazyItemProvider.KeyIndex { if (it == "k2") 2 else -1 }) { override fun b(index: Int) = "type$index" }
        val cache = CompositionCache(null, { provider })
        val first = cache.a(1, "k", "t")
        assertSame(first, cache.a(1, "k", "t"))
        val moved = cache.a(2, "k", "t")
        assertNotSame(first, moved); assertSame(moved, cache.a(2, "k", "t"))
        assertNotSame(moved, cache.a(2, "k", "u"))
        // For "k", the type stored last, "u", is returned. "k2" was never stored, so the provider
        // gives index 2 and the result is "type2". An unknown key and null both give null.
        assertEquals("u", cache.b("k")); assertEquals("type2", cache.b("k2"))
        assertNull(cache.b("k3")); assertNull(cache.b(null))
    }

    @Test
    fun flowManagerServesOneSubscriptionAndSwapsChanges() {
        // Creating the manager adds one entry to kq1.h, and e removes it again (checked at the
        // end).
        val before = kq1.h.size; val m = SingleSubscriptionFlowManager(); assertEquals(before + 1, kq1.h.size)
        val sub = object : un1 {}
        // The same subscription always gets the same collector. A second, different subscription
        // throws and leaves the first in place.
        assertSame(m.collector, m.g(sub)); assertSame(m.collector, m.g(sub))
        assertThrows(IllegalStateException::class.java) { m.g(object : un1 {}) }; assertSame(sub, m.subscription)
        val changes = rx0()
        // d moves the pending value and changes into the current ones, and pending is left with an
        // empty change set.
        m.pendingValue = "v"; m.pendingChanges = changes; m.d()
        assertEquals("v", m.currentValue); assertSame(changes, m.currentChanges); assertEquals(rx0(), m.pendingChanges)
        // d swaps the two change objects instead of copying them: the second call hands the
        // original changes object back to pending.
        m.pendingChanges = rx0(); m.d(); assertSame(changes, m.pendingChanges)
        // c clears both pending fields, and the next d copies those nulls into the current fields.
        m.c(sub); assertNull(m.pendingValue ?: m.pendingChanges)
        m.d(); assertNull(m.currentValue ?: m.currentChanges)
        m.e()
        assertEquals(before, kq1.h.size); assertNull(m.subscription)
    }

    @Test
    fun floatRecordCopiesAndAssigns() {
        // b(7) makes a new record with the same value and snapshot id 7, and a copies the value
        // from another record into this one.
        val record = FloatState(1.5f, 1); val copy = record.b(7) as FloatState
        assertNotSame(record, copy); assertEquals(1.5f to 7L, copy.value to copy.snapshotId)
        record.a(FloatState(3f, 2)); assertEquals(3f, record.value)
    }

    @Test
    fun layoutElementMakesAndUpdatesItsNode() {
        val block: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }
        val other: (Any?, Any?, Any?) -> Any? = { _, _, _ -> 1 }
        // e creates a node that holds the element's lambda, and f points an existing node at a new
        // lambda. Equality and hash code follow the lambda alone.
        val node = LambdaElement(block).e() as rl0; assertSame(block, node.s)
        LambdaElement(other).f(node); assertSame(other, node.s)
        assertEquals(LambdaElement(block), LambdaElement(block)); assertNotEquals(LambdaElement(block), LambdaElement(other))
        assertEquals(block.hashCode(), LambdaElement(block).hashCode())
        val label = LabelNode(); assertSame(label, label.create(Any()))
    }

    @Test
    fun continuationsStoreTheResultAndReenter() {
        val outcomes = mutableListOf<Any?>()
        val done = Continuation<Any?>(EmptyCoroutineContext) { outcomes += it.getOrThrow() }
        var reentered: Any? = null
        val source = object : SuspendSource {
            // The source stores the continuation it was given and returns "ran" at once without
            // suspending, so that result goes straight to the completion.
            override suspend fun run(first: Any?, second: Any?): Any? = suspendCoroutineUninterceptedOrReturn { k -> reentered = k; "ran" }
        }
        val c = SuspendContinuation(source, done)
        c.label = 2
        c.resumeWith(kotlin.Result.success("x"))
        // Resuming stores "x" as the result, sets the sign bit on the label while keeping the 2,
        // and calls the source again with this same continuation.
        assertSame(c, reentered); assertEquals("x", c.result); assertEquals(Int.MIN_VALUE or 2, c.label)
        val r = SuspendResumeImpl(done); r.resumeWith(kotlin.Result.success("y"))
        // The plain resume stores "y" and leaves only the sign bit in the label. Its completion
        // receives null, the second recorded outcome.
        assertEquals("y", r.result); assertEquals(Int.MIN_VALUE, r.label)
        assertEquals(listOf("ran", null), outcomes)
    }

    @Test
    fun resultSinkKeepsInsetsPerType() {
        val v = InsetValues(1, 2, 3, 4); val sink = ResultSink(InsetsSnapshot())
        sink.setForType(8, v); sink.onAttach(InsetsSnapshot())
        // Attaching a new snapshot keeps the values stored per type: type 8 still maps to the same
        // InsetValues.
        assertEquals(mapOf(8 to v), sink.values)
    }

    @Test
    fun scrollHolderRemembersItsInteractionSource() {
        val onChange = {}
        val seen = mutableListOf<ClickableElement>()
        // A null interaction source is passed, so the clickable has to create and remember one
        // itself. The same content composed twice must therefore return the same instance.
        val content: @Composable () -> Unit = { seen += ComposedClickable(null, true, onChange).invoke(Modifier, Composer.of(currentComposer), 0) as ClickableElement }
        compose(content, content)
        assertSame(seen[0].interactionSource, seen[1].interactionSource)
        assertTrue(seen[1].enabled); assertSame(onChange, seen[1].onClick)
    }

    /**
     * The fake node sets its own kind from the argument and its child kind to 0x8000, and counts
     * each onMeasurePolicyChanged.
     */
    private open class Node(kinds: Int, attached: Boolean = true) : ModifierNode() {
        var changed = 0
        init { kindSet = kinds; childKindSet = 0x8000; isAttached = attached }
        override fun onMeasurePolicyChanged() { changed++ }
    }
    private class Consumer(attached: Boolean) : Node(0x8000, attached), ep
    private class Delegating(vararg delegates: ModifierNode) : iw() {
        /**
         * reduceRight links each delegate to the next through child and returns the first one, so
         * t holds the head of the chain.
         */
        init { kindSet = 0x8000; childKindSet = 0x8000; t = delegates.reduceRight { d, next -> d.child = next; d } }
    }

    @Test
    fun nodeSettersTakeTheirValuesAndLocalsReachConsumers() {
        val node = bm0(); val policy = MeasurePolicy { _, _ -> layout(0, 0) {} }
        om.l(node, 3); om.m(node, policy); om.n(node, Modifier)
        assertSame(policy, node.measurePolicy); assertSame(Modifier, node.modifier)
        val consumers = listOf(Consumer(true)) + List(4) { Consumer(false) }
        // The chain, in order: an attached consumer, a detached consumer, a kind-0 plain node, a
        // delegating node with one detached consumer, and a delegating node with two.
        val chain = listOf(consumers[0], consumers[1], Node(0), Delegating(consumers[2]), Delegating(consumers[3], consumers[4]))
        chain.zipWithNext { a, b -> a.child = b }
        node.parent = bm0(); node.J.head = chain[0]
        val density = kl0(); val config = a82()
        val values = mapOf(LayoutKeys.layoutDirectionKey to LayoutDirectionValue.Rtl, LayoutKeys.lookaheadKey to density, LayoutKeys.layoutInfoKey to config)
        val locals = object : CompositionLocals { override fun get(key: ValueKey) = values[key] }
        // The locals are applied twice, and the counts below show that the nodes are notified only
        // once in total.
        repeat(2) { om.o(node, locals) }
        assertSame(locals, node.F); assertSame(LayoutDirectionValue.Rtl, node.layoutDirection)
        assertSame(density, node.D); assertSame(config, node.viewConfiguration)
        // Each plain Node, including the kind-0 one, is notified exactly once over both calls. The
        // two Delegating entries are not Node instances and count as 0.
        assertEquals(listOf(1, 1, 1, 0, 0), chain.map { (it as? Node)?.changed ?: 0 })
        // Only the attached consumer is not flagged. The detached ones are flagged, including
        // those reachable only through delegating nodes.
        assertEquals(listOf(false, true, true, true, true), consumers.map { it.needsReset })
    }
}
