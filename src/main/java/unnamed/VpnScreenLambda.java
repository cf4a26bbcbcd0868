/*
 * Composable bodies for a VPN screen, selected by kind; each takes a receiver, a composer and a
 * changed-bits Integer. Kind 1 draws an info card whose content is a new kind 0 instance built
 * from the same six values. Kind 0 lists routines from a JSON status, with an action button per
 * routine. Kind 2 shows a status row, a service line and an action button backed by ContextAction.
 * Each body runs only when composer.O returns true and calls composer.R otherwise, and callbacks
 * are cached through composer.L and g0.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class VpnScreenLambda implements Function3 {
    // 0: Grok routine list, 1: card holding that list, 2: VPN status row
    public final byte kind;
    /**
     * The six fields hold different values per kind, and the two constructors fill them in
     * different orders, so each branch must cast them to match.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 2: third holds enforced, fourth the fallback text, fifth running and sixth the
     * context, which is the order the default branch reads them back in.
     */
    public VpnScreenLambda(AppPalette colors, JsonObject vpnConfig, Boolean running, Context context, Boolean enforced,
            String fallbackText) {
        this.kind = 2;
        this.first = colors;
        this.second = vpnConfig;
        this.fifth = running;
        this.sixth = context;
        this.third = enforced;
        this.fourth = fallbackText;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // When composer.L() returns this EMPTY value, a new callback is built instead of reusing a
        // stored one.
        Object empty = ComposerDefaults.EMPTY;
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                State titleState = (MutableState) first;
                State statusState = (MutableState) second;
                CoroutineScope scope = (CoroutineScope) third;
                AppServices client = (AppServices) fourth;
                MutableState messageState = (MutableState) fifth;
                MutableState resultState = (MutableState) sixth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The second argument is false only when bit 4 of changed is 1 and bit 0 is 0:
                // changed 16 gives false, while 17 and 0 give true.
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    WireGuardUiKt.VpnUnreachableMessage((String) titleState.getValue(), composer, 0);
                    JsonObject status = (JsonObject) statusState.getValue();
                    JsonElement configured;
                    boolean notConfigured;
                    // notConfigured is true only when status has a configured entry whose
                    // primitive reads as boolean false. A missing status or key, true, or a
                    // non-boolean primitive all give false, and a non-primitive element makes
                    // getJsonPrimitive throw.
                    if (status != null && (configured = (JsonElement) status.get("configured")) != null) {
                        notConfigured = Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(JsonElementKt.getJsonPrimitive(configured)), Boolean.FALSE);
                    } else {
                        notConfigured = false;
                    }
                    if (notConfigured) {
                        // Each branch calls W with its own constant, and the single p(false) after
                        // the if follows whichever ran, so the two must stay paired.
                        composer.W(212580928);
                        t02.b("Grok ist auf dem Server nicht eingerichtet.", null, ((AppPalette) composer.j(AppColorsKt.LocalAppPalette)).i, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                    } else {
                        composer.W(-1999846059);
                    }
                    composer.p(false);
                    JsonObject statusForList = (JsonObject) statusState.getValue();
                    Iterable routines;
                    if (statusForList != null) {
                        // Without a status, routines stays null and the list part is just a W/p
                        // pair.
                        routines = JsonHelpers.objectList(statusForList, "routines");
                    } else {
                        routines = null;
                    }
                    if (routines == null) {
                        composer.W(-1999787749);
                        composer.p(false);
                    } else {
                        composer.W(-1999787748);
                        // Each routine gets one row. The sequence from Z through the five ym0
                        // calls starts it, S picks between k(factory) and j0, and p(true) at the
                        // end of the loop body ends it.
                        for (JsonObject routine : (Iterable<JsonObject>) routines) {
                            Modifier rowModifier = cj.y(qp1.a, 0.0F, 4.0F, 1);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(),
                                    composer, 48);
                            int compositeKey = Long.hashCode(composer.T);
                            CompositionLocalMap locals = composer.l();
                            Modifier materialized = fi0.M(composer, rowModifier);
                            hp factory = qo.b;
                            composer.Z();
                            if (composer.S) {
                                composer.k(factory);
                            } else {
                                composer.j0();
                            }
                            ym0.H(qo.e, composer, rowPolicy);
                            ym0.H(qo.d, composer, locals);
                            ym0.v(composer, compositeKey, qo.f);
                            ym0.F(composer, qo.g);
                            ym0.H(qo.c, composer, materialized);
                            String name = JsonHelpers.jsonString(routine, "name");
                            // A routine without a name string shows "?".
                            String label = name == null ? "?" : name;
                            long textColor = ((AppPalette) composer.j(AppColorsKt.LocalAppPalette)).h;
                            t02.b(label, new tm0(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, composer, 0, 262136);
                            // The non-short-circuit | makes h run for all three of routine, scope
                            // and client on every pass. messageState and resultState are not part
                            // of the check, so a change to either alone does not rebuild the
                            // action.
                            boolean inputsChanged = composer.h(routine) | composer.h(scope) | composer.h(client);
                            Object onRun = composer.L();
                            // A new RunRoutineAction is built and stored with g0 when any input
                            // changed or L returned EMPTY; otherwise the stored one is reused.
                            if (inputsChanged || onRun == empty) {
                                onRun = new RunRoutineAction(routine, scope, client, messageState, resultState);
                                composer.g0(onRun);
                            }
                            WireGuardUiKt.ActionButton("Ausf\u00fchren", null, false, false, false, (Function0) onRun,
                                    composer, 6, 30);
                            composer.p(true);
                        }
                        composer.p(false);
                    }
                    // The message text is drawn once below all rows, not per routine.
                    DiagnoseScreens.showOptionalText((String) messageState.getValue(), composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 1: {
                MutableState titleState = (MutableState) first;
                MutableState statusState = (MutableState) second;
                CoroutineScope scope = (CoroutineScope) third;
                AppServices client = (AppServices) fourth;
                MutableState messageState = (MutableState) fifth;
                MutableState resultState = (MutableState) sixth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    // The card gets a fixed title and, through z4.M, a new kind 0 instance over
                    // the same six values, created afresh each time this body runs.
                    WireGuardUiKt.InfoCard(null, "Grok-Routinen",
                            z4.M(143237805, new VpnScreenLambda(titleState, statusState, scope, client, messageState,
                                    resultState, (byte) 0), composer),
                            composer, 3120, 5);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                AppPalette colors = (AppPalette) first;
                JsonObject vpnConfig = (JsonObject) second;
                Boolean running = (Boolean) fifth;
                Context context = (Context) sixth;
                Boolean enforced = (Boolean) third;
                String statusText = (String) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    t02.b("VPN", null, colors.i, pn0.C(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            24582, 262122);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(),
                            composer, 48);
                    int compositeKey = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.l();
                    Modifier modifier = Modifier.Companion;
                    Modifier materialized = fi0.M(composer, modifier);
                    hp factory = qo.b;
                    // The same Z, k-or-j0 and ym0 sequence as in kind 0 starts the row for the
                    // icon and status text, and it is ended by p(true) after the bold text.
                    composer.Z();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    ym0.H(qo.e, composer, rowPolicy);
                    ym0.H(qo.d, composer, locals);
                    ym0.v(composer, compositeKey, qo.f);
                    ym0.F(composer, qo.g);
                    ym0.H(qo.c, composer, materialized);
                    // The icon value is FALSE without a config, running when enforced is TRUE
                    // (null if running is null), and null otherwise. With a config and enforced
                    // FALSE it is null; with enforced TRUE and running FALSE it is FALSE.
                    WireGuardUiKt.StatusIcon(
                            vpnConfig == null ? Boolean.FALSE : Intrinsics.areEqual(enforced, Boolean.TRUE) ? running : null,
                            composer, 0);
                    pn0.d(composer, qp1.i(modifier, 8.0F));
                    // The fallback text from fourth is used only without a config, and an en dash
                    // replaces it when it is null too. With a config, the text depends only on
                    // enforced.
                    if (vpnConfig == null) {
                        if (statusText == null) {
                            statusText = "\u2013";
                        }
                    } else if (Intrinsics.areEqual(enforced, Boolean.TRUE)) {
                        statusText = "Pflicht (nur \u00fcber VPN)";
                    } else {
                        statusText = "Nicht erzwungen";
                    }
                    t02.b(statusText, null, colors.h, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            1572864, 262074);
                    composer.p(true);
                    // The service line appears only with a config. Its W constant differs from the
                    // empty branch's, and the p(false) after the if follows either one.
                    if (vpnConfig != null) {
                        composer.W(-612963213);
                        String serviceState;
                        // running TRUE, FALSE and null each map to their own fixed text.
                        if (Intrinsics.areEqual(running, Boolean.TRUE)) {
                            serviceState = "l\u00e4uft";
                        } else if (Intrinsics.areEqual(running, Boolean.FALSE)) {
                            serviceState = "gestoppt";
                        } else {
                            if (running != null) {
                                Errors.noBranch();
                                return null;
                            }
                            serviceState = "Abfrage fehlgeschlagen";
                        }
                        // A missing subnet shows "?", and the line joins state and subnet with a
                        // middle dot.
                        String subnet = JsonHelpers.jsonString(vpnConfig, "subnet");
                        t02.b("WireGuard: " + serviceState + " \u00b7 Netz " + (subnet == null ? "?" : subnet), null,
                                colors.i, pn0.C(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                                262122);
                    } else {
                        composer.W(-1821823203);
                    }
                    composer.p(false);
                    pn0.d(composer, qp1.b(modifier, 6.0F));
                    // The ContextAction is rebuilt only when h reports a changed context or L
                    // returns EMPTY, and it is then kept with g0.
                    boolean contextChanged = composer.h(context);
                    Object onOpen = composer.L();
                    if (contextChanged || onOpen == empty) {
                        onOpen = new ContextAction(context, (byte) 1);
                        composer.g0(onOpen);
                    }
                    WireGuardUiKt.ActionButton("WireGuard \u00f6ffnen", null, false, false, false, (Function0) onOpen,
                            composer, 3078, 22);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }

    /**
     * Builds kinds 0 and 1 from the kind passed in and stores the six values in first to sixth in
     * parameter order. Kind 1 passes them unchanged to the kind 0 instance it creates.
     */
    public VpnScreenLambda(MutableState titleState, MutableState statusState, CoroutineScope scope, AppServices client, MutableState messageState,
            MutableState resultState, byte kind) {
        this.kind = kind;
        this.first = titleState;
        this.second = statusState;
        this.third = scope;
        this.fourth = client;
        this.fifth = messageState;
        this.sixth = resultState;
    }
}
