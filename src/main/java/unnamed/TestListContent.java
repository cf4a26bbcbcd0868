/*
 * Composable content lambdas for a diagnostics screen, selected by the kind byte. Kinds 1 and 2
 * wrap a new instance of kind 3 or kind 0 in an InfoCard through z4.M. Kind 0 renders one row per
 * JSON object in a task list. Any other kind, with 3 being the one created here, shows a status
 * line, up to ten run lines and a start button. All kinds pass the same state cells, coroutine
 * scope, services and listener unchanged into the nested instances and click handlers they create.
 * The type held in first and second depends on the kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class TestListContent implements Function3 {
    public final byte kind;
    public final CoroutineScope onStart;
    public final AppServices services;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final ListenerHolder listener;
    public final MutableState fifth;

    /**
     * The constructor used by kind 1 to build its nested kind 3 content.
     */
    public TestListContent(CoroutineScope onStart, AppServices services, MutableState first, MutableState second, MutableState third, MutableState fourth, ListenerHolder listener, MutableState fifth, byte kind) {
        this.kind = kind;
        this.onStart = onStart;
        this.services = services;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.listener = listener;
        this.fifth = fifth;
    }

    /**
     * Sets the same fields as the other constructor, with first and second as the leading
     * parameters. Kind 2 uses this form. Both forms keep first and second in the same fields.
     */
    public TestListContent(MutableState first, MutableState second, CoroutineScope onStart, AppServices services, MutableState third, MutableState fourth, ListenerHolder listener, MutableState fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onStart = onStart;
        this.services = services;
        this.third = third;
        this.fourth = fourth;
        this.listener = listener;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte kind = this.kind;
        Modifier modifierCompanion = Modifier.Companion;
        MutableState cell1 = this.second;
        MutableState cell2 = this.first;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ColumnScope listScope = (ColumnScope) object;
                Composer composer = (Composer) object2;
                int flags = (Integer) object3;
                listScope.getClass();
                int changed1 = flags & 1;
                int changed2 = flags & 17;
                // The condition is false only when flags & 17 equals 16. For example, flags 16
                // gives false and flags 17 or 0 gives true. When O returns false, R is called and
                // nothing else is emitted.
                boolean condition1 = changed2 != 16;
                if (!composer.O(changed1, condition1)) {
                    composer.R();
                    return unit;
                }

                Object value = cell2.getValue();
                boolean empty1 = ((List) value).isEmpty();
                // The empty message appears only when the list in first is empty and second holds
                // null. A non-empty list, or a non-null string in second, suppresses it.
                boolean value1 = empty1 && (String) cell1.getValue() == null;
                if (value1) {
                    // Both branches call W, each with its own number, and the single p(false)
                    // after the if follows whichever branch ran.
                    composer.W(1025351438);
                    Object local = composer.j(AppColorsKt.LocalAppPalette);
                    AppPalette value2 = (AppPalette) local;
                    long color = value2.i;
                    t02.b("Keine Aufgaben geladen.", null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.W(1721184051);
                }
                composer.p(false);

                Object value2 = cell2.getValue();
                Iterator iterator = ((List) value2).iterator();
                boolean hasNext1 = iterator.hasNext();
                while (hasNext1) {
                    // Every list element must be a JsonObject, or the cast throws.
                    JsonObject inner = (JsonObject) iterator.next();

                    JsonElement running = (JsonElement) inner.get("running");
                    boolean value3 = false;
                    // A missing running key, a JSON null or a false value all leave running false;
                    // only a JSON true sets it. A non-primitive value makes getJsonPrimitive
                    // throw.
                    if (running != null) {
                        value3 = Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(running)), Boolean.TRUE);
                    }

                    // Each row is built by hand as a horizontal layout, start-arranged and
                    // vertically centred, with vertical padding. The composite key hash, the
                    // current locals and the padded modifier are then applied through the ym0
                    // calls. composer.S decides between k with qo.b and j0.
                    Modifier paddingModifier = cj.y(qp1.a, 0.0f, 4.0f, 1);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap local3 = composer.l();
                    Modifier existing = fi0.M(composer, paddingModifier);
                    ro.b.getClass();
                    hp cache5 = qo.b;
                    composer.Z();

                    if (composer.S) {
                        composer.k(cache5);
                    } else {
                        composer.j0();
                    }

                    ym0.H(qo.e, composer, measurePolicy);
                    ym0.H(qo.d, composer, local3);
                    ym0.v(composer, compositeKeyHash, qo.f);
                    ym0.F(composer, qo.g);
                    ym0.H(qo.c, composer, existing);

                    // StatusIcon gets Boolean.TRUE for a running task and null otherwise, never
                    // Boolean.FALSE.
                    WireGuardUiKt.StatusIcon(value3 ? Boolean.TRUE : null, composer, 0);
                    pn0.d(composer, qp1.i(modifierCompanion, 8.0f));
                    String name2 = JsonHelpers.jsonString(inner, "name");
                    String key = name2;
                    // A null name is shown as a question mark.
                    if (name2 == null) {
                        key = "?";
                    }

                    AppPalette colorSet = (AppPalette) composer.j(AppColorsKt.LocalAppPalette);
                    long color2 = colorSet.h;
                    t02.b(key, new tm0(1.0f, true), color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262136);

                    // The label is Stoppen while running and Starten otherwise. The fourth
                    // ActionButton argument is the negation of running.
                    String value5 = value3 ? "Stoppen" : "Starten";
                    boolean value6 = !value3;

                    // Bitwise | is used instead of || so that every g and h call runs on each
                    // pass. The TaskClick is rebuilt when any of them reports a change or when L
                    // returns EMPTY; otherwise the stored handler is reused.
                    boolean changed = composer.g(value3) | composer.h(inner);
                    CoroutineScope value7 = this.onStart;
                    changed = changed | composer.h(value7);
                    AppServices value8 = this.services;
                    changed = changed | composer.h(value8);

                    Object obj = composer.L();
                    if (changed || obj == ComposerDefaults.EMPTY) {
                        TaskClick taskClick = new TaskClick(
                            value3, inner, this.third, value7, value8, this.fourth, this.listener, this.fifth);
                        composer.g0(taskClick);
                        obj = taskClick;
                    }

                    WireGuardUiKt.ActionButton(value5, null, false, value6, false, (Function0) obj, composer, 0, 22);
                    composer.p(true);
                    hasNext1 = iterator.hasNext();
                }
                return unit;
            }
            case 1: {
                fn0 columnScope = (fn0) object;
                Composer composer2 = (Composer) object2;
                int flags2 = (Integer) object3;
                columnScope.getClass();

                int flags4 = flags2 & 1;
                int flags5 = flags2 & 17;
                boolean condition2 = flags5 != 16;
                if (!composer2.O(flags4, condition2)) {
                    composer2.R();
                    return unit;
                }

                // The nested kind 3 content gets the same cells, with this.first and this.second
                // kept in the first and second fields.
                TestListContent listContent = new TestListContent(this.onStart, this.services, cell2, cell1, this.third, this.fourth, this.listener, this.fifth, (byte) 3);
                WireGuardUiKt.InfoCard(null, "Wiedergabetest", z4.M(-1230470514, listContent, composer2), composer2, 3120, 5);
                return unit;
            }
            case 2: {
                fn0 columnScope = (fn0) object;
                Composer composer3 = (Composer) object2;
                int flags3 = (Integer) object3;
                columnScope.getClass();

                int flags6 = flags3 & 1;
                int flags7 = flags3 & 17;
                boolean condition3 = flags7 != 16;
                if (!composer3.O(flags6, condition3)) {
                    composer3.R();
                    return unit;
                }

                // The nested kind 0 content gets the task list and the message cell in the same
                // fields this instance uses.
                TestListContent listContent2 = new TestListContent(cell2, cell1, this.onStart, this.services, this.third, this.fourth, this.listener, this.fifth, (byte) 0);
                WireGuardUiKt.InfoCard(null, "Jellyfin-Aufgaben", z4.M(-1871556657, listContent2, composer3), composer3, 3120, 5);
                return unit;
            }
            default: {
                ColumnScope listScope2 = (ColumnScope) object;
                Composer composer4 = (Composer) object2;
                int flags8 = (Integer) object3;
                listScope2.getClass();

                int flags9 = flags8 & 1;
                int flags10 = flags8 & 17;
                boolean condition4 = flags10 != 16;
                if (!composer4.O(flags9, condition4)) {
                    composer4.R();
                    return unit;
                }

                // In this kind, first holds a nullable String and second holds a nullable
                // JsonObject, unlike the list that kind 0 expects in first.
                Object value10 = cell2.getValue();
                WireGuardUiKt.VpnUnreachableMessage((String) value10, composer4, 0);
                Object mapObject = cell1.getValue();
                JsonObject inner2 = (JsonObject) mapObject;
                // A null object skips both the status line and the runs, and leaves only the
                // message, the spacer and the button.
                if (inner2 == null) {
                    composer4.W(598850849);
                    composer4.p(false);
                } else {
                    composer4.W(598850850);
                    JsonElement statusElement = (JsonElement) inner2.get("status");
                    // A missing status key shows no status line. Any other JsonElement is shown
                    // through formatValue with a Status prefix.
                    if (statusElement == null) {
                        composer4.W(-1697731576);
                        composer4.p(false);
                    } else {
                        composer4.W(-1697731575);
                        String jsonStr = DiagnoseScreens.formatValue(statusElement);
                        String text = "Status: ".concat(jsonStr);
                        AppPalette colorSet = (AppPalette) composer4.j(AppColorsKt.LocalAppPalette);
                        long color3 = colorSet.h;
                        t02.b(text, null, color3, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 262138);
                        composer4.p(false);
                    }

                    Object runsElement = inner2.get("runs");
                    JsonArray jsonArray;
                    // runs is used only when it is a JsonArray. A missing value or any other JSON
                    // type shows no run lines.
                    if (runsElement instanceof JsonArray) {
                        jsonArray = (JsonArray) runsElement;
                    } else {
                        jsonArray = null;
                    }

                    Iterable iterable;
                    if (jsonArray != null) {
                        // take caps the list at the first ten entries. For example, 25 runs show
                        // 10 lines and 3 runs show 3.
                        iterable = CollectionsKt.take(jsonArray, 10);
                    } else {
                        iterable = null;
                    }

                    if (iterable == null) {
                        composer4.W(-1697605840);
                    } else {
                        composer4.W(-1697605839);
                        Iterator iterator2 = iterable.iterator();
                        boolean hasNext2 = iterator2.hasNext();
                        while (hasNext2) {
                            // Each run is prefixed with a bullet and drawn in palette colour i.
                            JsonElement line = (JsonElement) iterator2.next();
                            String text2 = "• ".concat(DiagnoseScreens.formatValue(line));
                            long lineColor = ((AppPalette) composer4.j(AppColorsKt.LocalAppPalette)).i;
                            t02.b(text2, null, lineColor, pn0.C(13), null, rv1.c, 0L, null, 0L, 0, false, 0, 0, null, composer4, 24576, 261994);
                            hasNext2 = iterator2.hasNext();
                        }
                    }
                    composer4.p(false);
                    composer4.p(false);
                }

                pn0.d(composer4, qp1.b(modifierCompanion, 8.0f));

                CoroutineScope onStart2 = this.onStart;
                // The StartClick is rebuilt only when h reports a change in the scope or the
                // services, or when L returns EMPTY. The other captured cells are not part of that
                // check.
                boolean changed2 = composer4.h(onStart2);
                AppServices services2 = this.services;
                changed2 = changed2 | composer4.h(services2);
                Object obj2 = composer4.L();
                MutableState fourth2 = this.fourth;
                if (changed2 || obj2 == ComposerDefaults.EMPTY) {
                    StartClick startClick = new StartClick(
                        this.third, onStart2, services2, fourth2, this.listener, this.fifth, (byte) 2);
                    composer4.g0(startClick);
                    obj2 = startClick;
                }

                WireGuardUiKt.ActionButton("Test jetzt starten", null, false, false, false, (Function0) obj2, composer4, 6, 30);
                // The text held in fourth is shown below the button.
                DiagnoseScreens.showOptionalText((String) fourth2.getValue(), composer4, 0);
                return unit;
            }
        }
    }
}
