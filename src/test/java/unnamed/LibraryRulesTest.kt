/*
 * Checks the app's own helpers against the Compose, coroutines and serialization libraries they
 * mirror, mostly by calling library and helper side by side and comparing results, exception
 * messages or printed strings. Other tests pin helpers down by worked cases: list search, protocol
 * and TLS name parsing, a slot array's default, bit-index order, shape equality and hashing, and
 * coroutine context keys. Nothing here starts the app; each test builds its own objects.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.*
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.*
import org.junit.Test

class LibraryRulesTest {
    /**
     * Runs f and returns the message of an IllegalStateException it throws, or null if it returns
     * normally; any other exception escapes and fails the test.
     */
    private fun thrown(f: () -> Any?) = try { f(); null } catch (e: IllegalStateException) { e.message }
    /**
     * As a data class, two S wrapping the same shape are equal, and every Shape call goes to the
     * wrapped s; the tests use it where a value must be a Shape and also a CornerOutlineShape and
     * StateHolder.
     */
    private data class S(val s: Shape) : CornerOutlineShape, StateHolder, Shape by s

    @Test
    fun modifierToStringFoldsLikeCombinedModifier() {
        val a = object : Modifier.Element { override fun toString() = "A" }
        val b = object : Modifier.Element { override fun toString() = "B" }
        // Both sides must agree on the printed form of a two-element chain, with the helper
        // folding the same elements from an empty accumulator and the brackets added around the
        // result.
        assertEquals(Modifier.then(a).then(b).toString(), "[" + listOf(a, b).fold("") { acc, e -> om.g(acc, e) as String } + "]")
    }

    @Test
    fun listMergesConcatenateAndKeepNullHandling() {
        val a = listOf("a"); val b = listOf("b")
        // With no first list the result must equal b yet be a different object; the two rules in
        // the loop below are instead expected to return b itself.
        val fresh = om.p(null, b)
        assertEquals(b, fresh); assertNotSame(b, fresh)
        assertEquals(listOf("a", "b"), om.p(a, b))
        for (rule in listOf(om.r, om.D)) {
            assertSame(b, rule(null, b))
            assertEquals(listOf("a", "b"), rule(a, b))
        }
    }

    @Test
    fun unmergeablePropertiesThrowTheLibrarysMessages() {
        // Each pair compares the message the library throws for a property that cannot merge with
        // the message from the matching rule; if neither throws, both sides are null and the check
        // still passes.
        assertEquals(thrown { SemanticsProperties.IsDialog.merge(Unit, Unit) }, thrown { om.w(Unit, Unit) })
        assertEquals(thrown { SemanticsProperties.IsPopup.merge(Unit, Unit) }, thrown { om.x(Unit, Unit) })
        assertEquals(thrown { SemanticsProperties.PaneTitle.merge("a", "b") }, thrown { om.z("a", "b") })
    }

    @Test
    fun otherMergesKeepTheFirstOrFillFromTheSecond() {
        // The string factories build new objects on each call through repeat, so assertSame can
        // tell the first argument from the equal second one.
        val keep = listOf(om.q to ::PropertyText, om.s to ::PropertyInfo, om.t to ::PropertyAction, om.A to { xf1(1) },
            om.B to { S(RectangleShape) }, om.C to { "t".repeat(2) }, om.E to { 2f as Any }, om.F to { "s".repeat(2) })
        // The object made first must come back, not the equal one made second.
        for ((rule, make) in keep) make().let { assertSame(it, rule(it, make())) }
        for (rule in listOf(om.u, om.v, om.y)) assertSame(Unit, rule(Unit, Unit))
        assertEquals(true, om.G(true, false))
        val (act, other) = List(2) { object : ActionCallback {} }
        // The expected results keep the first Drag's non-null fields and take only the missing
        // ones from the second: ("a", null) with ("b", other) gives ("a", other).
        assertEquals(Drag("a", other), om.H(Drag("a", null), Drag("b", other)))
        assertEquals(Drag("b", act), om.H(Drag(null, act), Drag("b", other))); assertEquals(Drag("b", act), om.H(null, Drag("b", act)))
        assertEquals("b", om.I(null, "b")); assertEquals("a", om.I("a", "b"))
        // All given values share one key, so the map keeps only the last one; node() holds no
        // value at all.
        fun node(vararg index: Float) = ScrollContext(ScrollSource(index.associateBy { ScrollKeys.key }))
        // A node with 3 against an empty node is expected to give 1, and 1 against 2 to give -1.
        assertEquals(1, om.J(node(3f), node())); assertEquals(-1, om.J(node(1f), node(2f)))
        assertEquals(0, om.J(node(), node()))
    }

    @Test
    fun tlsAndProtocolNamesParse() {
        // The names map to TlsVersionType in declaration order; parsing is case-sensitive, so the
        // lowercase form throws with the text it was given.
        assertEquals(TlsVersionType.values().toList(), listOf("TLSv1.3", "TLSv1.2", "TLSv1.1", "TLSv1", "SSLv3").map(WidgetUpdater::parseTlsVersion))
        assertEquals("Unexpected TLS version: tlsv1.2", assertThrows(IllegalArgumentException::class.java) { WidgetUpdater.parseTlsVersion("tlsv1.2") }.message)
        // The eight names cover the enum's seven values in order, plus h3-29, which also maps to
        // HTTP_3; an uppercase name fails with IOException rather than IllegalArgumentException.
        assertEquals(ProtocolType.values().toList() + ProtocolType.HTTP_3,
            listOf("http/1.0", "http/1.1", "spdy/3.1", "h2", "h2_prior_knowledge", "quic", "h3", "h3-29").map(WidgetUpdater::parseProtocol))
        assertEquals("Unexpected protocol: HTTP/1.1", assertThrows(IOException::class.java) { WidgetUpdater.parseProtocol("HTTP/1.1") }.message)
    }

    @Test
    fun snapSpecSelectorsAndToStringKinds() {
        // Kind 0 gives the plain instance whose toString, checked at the end, falls back to class
        // name and hash.
        val w = WidgetUpdater(0.toByte())
        val (a, b, c) = List(3) { object : AnimVector {} }
        // A negative time picks the first vector and zero the second; selectLast with 5 picks the
        // third.
        assertSame(a, w.selectByTime(-1, a, b, c)); assertSame(b, w.selectByTime(0, a, b, c)); assertSame(c, w.selectLast(5, a, b, c))
        assertEquals(0, w.default + w.zero); assertFalse(w.isEmpty("x"))
        // The byte given to the constructor chooses which text toString returns, as this table
        // lists.
        mapOf(13 to "SharingStarted.Eagerly", 14 to "SharingStarted.Lazily", 17 to "ReusedSlotId").forEach { (k, s) -> assertEquals(s, WidgetUpdater(k.toByte()).toString()) }
        // These kinds print as a creation-extras key with the hash in hex and the simple name of
        // the type in angle brackets.
        mapOf(8 to androidx.savedstate.SavedStateRegistryOwner::class, 9 to androidx.lifecycle.ViewModelStoreOwner::class, 10 to android.os.Bundle::class, 29 to android.app.Application::class).forEach { (k, type) ->
            val key = WidgetUpdater(k.toByte())
            assertEquals("CreationExtras.Key@" + Integer.toHexString(key.hashCode()) + "<" + type.simpleName + ">", key.toString())
        }
        assertEquals("unnamed.WidgetUpdater@" + Integer.toHexString(w.hashCode()), w.toString())
    }

    @Test
    fun listSearchFindsTheEarliestOfSeveralStrings() {
        fun check(text: String, start: Int, vararg list: String) {
            // Expected values come from the standard findAnyOf, which at equal positions prefers
            // the earlier string in the list, clamps a negative start to 0, and finds nothing past
            // the end or in a different letter case.
            val l = list.toList(); val expected = text.findAnyOf(l, start)?.let { it.first to it.second.length }
            assertEquals(expected, ListSearchFunction(l).invoke(text, start))
            assertEquals(expected, ListSearchFunction(l).invoke(StringBuilder(text), start))
        }
        // At index 1 both "ab" and "abc" match, and the first in the list wins, so the length is
        // 2, not 3.
        assertEquals(1 to 2, ListSearchFunction(listOf("ab", "abc")).invoke("xabc", 0))
        check("xabc", 0, "ab", "abc"); check("abcbc", 2, "bc"); check("abc", -3, "zz", "a"); check("ab", 5, "a", "b"); check("xab", 0, "AB", "q")
    }

    @Test
    fun slotFourDefaultsUntilSet() {
        val s = SlotArray()
        // Setting index 3, 10 or -1 leaves slot four at its default; setting it to 0 shows that
        // zero counts as a real value.
        s.set(3, 1); s.set(10, 2); s.set(-1, 3); assertEquals(65535, s.slotFourOrDefault())
        s.set(4, 0); assertEquals(0, s.slotFourOrDefault())
    }

    @Test
    fun scrollSemanticsPrintCurrentValues() {
        val h = ElementHolder()
        // ElementSizeSupplier with 0 reads primary and with 1 reads secondary, as the comparison
        // with the library range of 3 and 7 shows.
        h.metrics.primary.intValue = 3; h.metrics.secondary.intValue = 7
        val range = ScrollAxisRange(ElementSizeSupplier(h, 0), ElementSizeSupplier(h, 1))
        assertEquals(androidx.compose.ui.semantics.ScrollAxisRange({ 3f }, { 7f }).toString(), range.toString())
        // The range prints the values current when toString runs, not those at construction.
        h.metrics.primary.intValue = 5
        assertTrue(range.toString().startsWith("ScrollAxisRange(value=5.0,"))
        assertEquals("WaiterEB(w)", WaiterEb(object : Waiter { override fun toString() = "w" }).toString())
    }

    @Test
    fun clickableSurfaceShapeComparesAllFiveShapes() {
        // Makes five rectangle wrappers, with the one at position round made rounded so that
        // exactly one differs; with -1 none differs.
        fun shapes(round: Int = -1) = List(5) { S(if (it == round) RoundedCornerShape(50) else RectangleShape) }
        fun make(s: List<S>) = ClickableSurfaceShape(s[0], s[1], s[2], s[3], s[4])
        val base = make(shapes())
        assertEquals(base, make(shapes())); assertNotEquals(base, "x")
        // Changing any single one of the five shapes must break equality.
        for (i in 0..4) assertNotEquals(base, make(shapes(i)))
        // The hash folds the five shape hashes in order, starting from 0 and multiplying by 31 at
        // each step.
        assertEquals(shapes().fold(0) { h, s -> h * 31 + s.hashCode() }, base.hashCode())
        val r = S(RectangleShape)
        assertEquals("ClickableSurfaceShape(shape=$r, focusedShape=$r, pressedShape=$r, disabledShape=$r, focusedDisabledShape=$r)", base.toString())
        val d = ClickableSurfaceDefaults.defaultShape
        assertEquals(14, d.kind.toInt()); assertEquals(17, (d.action as IndexedAction).kind.toInt())
    }

    @Test
    fun bitIndicesComeBelowBaseThenLowThenHigh() {
        // Array entries 1 and 2 come first; with base 100, bits 0 and 2 of the first word give 100
        // and 102, and bit 3 of the second word gives 100 + 64 + 3 = 167.
        assertEquals(listOf(1L, 2L, 100L, 102L, 167L), BitIndexCollector(BitOwner(0b101, 1L shl 3, 100, longArrayOf(1, 2))).indices().toList())
        // The top bit of each word gives 63 and 127 from base 0, and a null array adds nothing.
        assertEquals(listOf(63L, 127L), BitIndexCollector(BitOwner(Long.MIN_VALUE, Long.MIN_VALUE, 0, null)).indices().toList())
    }

    @Test
    fun serialDescriptorsMatchTheLibrarys() {
        val real = JsonElement.serializer().descriptor
        // Only name, kind, element count and element names are compared, with kinds compared as
        // strings.
        val json = JsonElementDescriptor.INSTANCE.descriptor as DescriptorImpl
        assertEquals(real.serialName, json.serialName); assertEquals(real.kind.toString(), json.kind.toString())
        assertEquals(real.elementsCount, json.elementsCount)
        assertEquals(List(real.elementsCount, real::getElementName), json.elementNames)
        val provided = CharSerializerProvider().serializer()
        // The provider must hand out the shared instance rather than build a new serializer.
        assertSame(CharSerializer.INSTANCE, provided)
        assertEquals(Char.serializer().descriptor.toString(), provided.descriptor.toString())
    }

    @Test
    fun coroutineElementsAreKeyedByKind() {
        val own = CoroutineElement.INSTANCE; val shared = CoroutineElement(0)
        // INSTANCE serves as its own key, while an instance built with 0 is found under the shared
        // KEY.
        assertSame(own, (EmptyCoroutineContext + own)[own]); assertSame(shared, (EmptyCoroutineContext + shared)[CoroutineElement.KEY])
        val ownKey: TaskContextKey = own; val sharedKey: TaskContextKey = CoroutineElement.KEY
        // Looking up or removing the shared key leaves INSTANCE untouched, while removing its own
        // key leaves a context without it.
        assertSame(own, own.get(ownKey)); assertNull(own.get(sharedKey))
        assertSame(own, own.minusKey(sharedKey)); assertNull(own.minusKey(ownKey).get(ownKey))
        // Combining the two keeps both, each found under its own key.
        val both = own.plus(shared as TaskContext)
        assertSame(shared, both.get(sharedKey)); assertSame(own, both.get(ownKey))
        // Folding over a single element visits only INSTANCE, once.
        assertEquals(listOf(own), (own as TaskContext).fold(emptyList<Any>()) { acc, e -> (acc as List<*>) + e })
    }

    @Test
    fun sharedLocalDefaultsToItsFactory() {
        @Suppress("UNCHECKED_CAST") val key = SharedDispatcherHolder.KEY as ProvidableCompositionLocal<Any?>
        val seen = mutableListOf<Any?>()
        // key.current is read once outside any provider and once inside one that provides "d".
        compose({
            seen += key.current
            CompositionLocalProvider(key provides "d") { seen += key.current }
        })
        // Without a provider the local yields what ValueFactory(9) makes, so its default comes
        // from that factory.
        assertEquals(listOf(ValueFactory(9).invoke(), "d"), seen)
    }
}
