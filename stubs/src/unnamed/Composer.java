// Stand-in for R8's composer handle (q90): wraps the real Compose Composer, with the short names the decompiled Java calls.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements the real Composer by delegation. The fields S/inserting and T/compoundKeyHash are
 * re-read from the real composer after every call, because the decompiled Java reads them as fields.
 */
public final class Composer implements androidx.compose.runtime.Composer {

    private static final Map<androidx.compose.runtime.Composer, WeakReference<Composer>> ADAPTERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final androidx.compose.runtime.Composer c;

    public boolean S;
    public boolean inserting;
    public long T;
    public long compoundKeyHash;

    private Composer(androidx.compose.runtime.Composer c) {
        this.c = c;
        sync();
    }

    /** The adapter for a composer the runtime hands out; one adapter per real composer. */
    public static Composer of(Object composer) {
        if (composer instanceof Composer) {
            Composer adapter = (Composer) composer;
            adapter.sync();
            return adapter;
        }
        androidx.compose.runtime.Composer real = (androidx.compose.runtime.Composer) composer;
        synchronized (ADAPTERS) {
            WeakReference<Composer> ref = ADAPTERS.get(real);
            Composer adapter = ref == null ? null : ref.get();
            if (adapter == null) {
                adapter = new Composer(real);
                ADAPTERS.put(real, new WeakReference<>(adapter));
            }
            adapter.sync();
            return adapter;
        }
    }

    private void sync() {
        S = inserting = c.getInserting();
        T = compoundKeyHash = c.getCompositeKeyHashCode();
    }

    // Short names used by the decompiled Java.

    public Composer X(int key) { return startRestartGroup(key); }

    /**
     * Takes (flags, changed) and swaps them into shouldExecute's (parametersChanged, flags) order.
     */
    public boolean O(int flags, boolean changed) { return shouldExecute(changed, flags); }

    public boolean shouldRender(int flags, boolean changed) { return shouldExecute(changed, flags); }

    public void R() { skipToGroupEnd(); }

    /** endRestartGroup; the Java stores its restart lambda in the returned holder's field d. */
    public RecomposeScope r() {
        ScopeUpdateScope scope = endRestartGroup();
        if (scope == null) {
            return null;
        }
        RecomposeScope holder = new RecomposeScope();
        scope.updateScope((Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
            holder.d.invoke(of(composer), changed);
            return Unit.INSTANCE;
        });
        return holder;
    }

    public void W(int key) { startReplaceGroup(key); }

    /** p(false) ends a replace group, p(true) ends a node. */
    public void p(boolean node) { endNode(node); }

    public void endNode(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public Object L() { return rememberedValue(); }

    public void g0(Object value) { updateRememberedValue(value); }

    public Object j(CompositionLocal local) { return consume(local); }

    public CompositionLocalMap l() { return getCurrentCompositionLocalMap(); }

    public CompositionLocalMap currentLocals() { return getCurrentCompositionLocalMap(); }

    public void Z() { startReusableNode(); }

    public void k(Function0 factory) { createNode(factory); }

    public void j0() { useNode(); }

    public void reuseNode() { useNode(); }

    public boolean f(Object value) { return changed(value); }

    public boolean g(boolean value) { return changed(value); }

    public boolean h(Object value) { return changedInstance(value); }

    // androidx.compose.runtime.Composer, by delegation.

    @Override public Applier<?> getApplier() { return c.getApplier(); }
    @Override public boolean getInserting() { return c.getInserting(); }
    @Override public boolean getSkipping() { return c.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return c.getDefaultsInvalid(); }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { return c.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return c.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return c.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return c.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { c.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { c.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { c.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { c.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { c.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { c.endMovableGroup(); sync(); }
    @Override public void startDefaults() { c.startDefaults(); sync(); }
    @Override public void endDefaults() { c.endDefaults(); sync(); }
    /**
     * Returns this adapter rather than the wrapped composer, so callers keep the short-named
     * methods and freshly synced fields.
     */
    @Override public Composer startRestartGroup(int key) { c.startRestartGroup(key); sync(); return this; }
    @Override public ScopeUpdateScope endRestartGroup() { ScopeUpdateScope s = c.endRestartGroup(); sync(); return s; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { c.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { c.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { c.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { c.sourceInformationMarkerStart(key, sourceInformation); sync(); }
    @Override public void sourceInformationMarkerEnd() { c.sourceInformationMarkerEnd(); sync(); }
    @Override public void skipToGroupEnd() { c.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { c.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { c.skipCurrentGroup(); sync(); }
    @Override public void startNode() { c.startNode(); sync(); }
    @Override public void startReusableNode() { c.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { c.createNode(factory); sync(); }
    @Override public void useNode() { c.useNode(); sync(); }
    @Override public void endNode() { c.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { c.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { c.endReusableGroup(); sync(); }
    @Override public void disableReusing() { c.disableReusing(); }
    @Override public void enableReusing() { c.enableReusing(); }
    @Override public int getCurrentMarker() { return c.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { c.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { c.apply(value, block); sync(); }
    @Override public Object joinKey(Object left, Object right) { return c.joinKey(left, right); }
    @Override public Object rememberedValue() { Object v = c.rememberedValue(); sync(); return v; }
    @Override public void updateRememberedValue(Object value) { c.updateRememberedValue(value); sync(); }
    @Override public boolean changed(Object value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(boolean value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(char value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(byte value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(short value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(int value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(float value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(long value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changed(double value) { boolean r = c.changed(value); sync(); return r; }
    @Override public boolean changedInstance(Object value) { boolean r = c.changedInstance(value); sync(); return r; }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope scope) { c.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean r = c.shouldExecute(parametersChanged, flags); sync(); return r; }
    @Override public void recordSideEffect(Function0<Unit> effect) { c.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { CompositionLocalMap m = c.getCurrentCompositionLocalMap(); sync(); return m; }
    @Override public <T> T consume(CompositionLocal<T> key) { T v = c.consume(key); sync(); return v; }
    @Override public void startProviders(ProvidedValue<?>[] values) { c.startProviders(values); sync(); }
    @Override public void endProviders() { c.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { c.startProvider(value); sync(); }
    @Override public void endProvider() { c.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return c.getCompositionData(); }
    @Override public void collectParameterInformation() { c.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<Unit> action) { return c.scheduleFrameEndCallback(action); }
    @Override public CompositionContext buildContext() { CompositionContext r = c.buildContext(); sync(); return r; }
    @Override public CoroutineContext getApplyCoroutineContext() { return c.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return c.getComposition(); }
    @Override public void disableSourceInformation() { c.disableSourceInformation(); }
}
