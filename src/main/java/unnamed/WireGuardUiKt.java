/*
 * Builds Compose UI pieces for a screen that needs a VPN: a status dot, a message box that can
 * offer to open the VPN app, a shared action button, a titled card, and a renderer for a small
 * subset of HTML. Each composable ORs per-argument bits into a dirty mask and runs its body only
 * when composer.O accepts that mask. Otherwise it calls composer.R. Each one ends by storing a
 * lambda with its original arguments and changed flags in the recompose scope. ActionButton reads
 * primaryStyle and the app palette from composition locals, and VpnUnreachableMessage nests
 * ActionButton. openWireGuard is a plain function and needs no composer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.LocalContextKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Static-only holder: the two style locals are set up once in the static block, and every
 * composable and helper here is a static method.
 */
public abstract class WireGuardUiKt {

    /**
     * Composition local that ActionButton reads as a Boolean and passes to its key handler, which
     * is rebuilt whenever the value changes.
     */
    public static final ProvidableCompositionLocal primaryStyle;

    /**
     * Second style local, built like primaryStyle but with its own default object; nothing in this
     * class reads it.
     */
    public static final ProvidableCompositionLocal secondaryStyle;

    static {
        // Each local gets a separate default object with a different byte tag (5 and 6), and a
        // reader outside any provider gets that default.
        StyleLocalDefault primaryDefault = new StyleLocalDefault((byte) 5);
        // staticCompositionLocalOf means a newly provided value recomposes the whole provided
        // subtree rather than only the readers.
        primaryStyle = CompositionLocalKt.staticCompositionLocalOf(primaryDefault);
        StyleLocalDefault secondaryDefault = new StyleLocalDefault((byte) 6);
        secondaryStyle = CompositionLocalKt.staticCompositionLocalOf(secondaryDefault);
    }

    /**
     * Draws a small rounded dot whose color shows a three-state flag: true, false and null
     * (unknown) each get a fixed color.
     */
    public static final void StatusIcon(Boolean bool, Composer composer, int changed) {
        composer.X(2107426292);
        // Worked flags: with changed = 0, a false result from f gives dirty = 2, so (dirty & 3) !=
        // 2 is false. A true result gives 4, and the check is true.
        int dirty = (composer.f(bool) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            long color;
            // areEqual compares by value, so any Boolean holding true takes the first branch, not
            // only the Boolean.TRUE instance.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                color = 4279882347L;
            } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                color = 4293216333L;
            } else {
                if (bool != null) {
                    Errors.noBranch();
                    return;
                }
                color = 4288322980L;
            }
            // The raw color literal chosen above goes through fi0.e first, and the 12 and 8 sizes
            // are passed to qp1.f and RoundedCorners.dp.
            long dotColor = fi0.e(color);
            BoxKt.Box(ModifierAdapters.background(qp1.f(12.0F), dotColor, RoundedCorners.dp(8.0F)), composer, 0);
        } else {
            composer.R();
        }
        // The lambda stored in the scope's d field keeps bool and the caller's changed flags, not
        // the locally computed dirty value.
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new StatusIconLambda(bool, changed, (byte) 2);
        }
    }

    /**
     * Shows a message in a tinted rounded column and, for one exact message, adds a button under
     * it that uses the current Context.
     */
    public static final void VpnUnreachableMessage(String message, Composer composer, int changed) {
        composer.X(1362963111);
        int dirty = (composer.f(message) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            // A null message draws nothing: the scope lambda is stored and the method returns
            // before any layout is emitted.
            if (message == null) {
                RecomposeScope scope = composer.r();
                if (scope != null) {
                    scope.d = new StringContentLambda(message, changed, (byte) 0);
                    return;
                }
                return;
            }
            // Background with 12dp rounded corners, then 12 passed to cj.w, and this padded
            // modifier is materialized for the column node below.
            Modifier modifier = cj.w(ModifierAdapters.background(qp1.a, fi0.d(870664269), RoundedCorners.dp(12.0F)), 12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = fi0.M(composer, modifier);
            ro.b.getClass();
            hp factory = qo.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            // Policy, locals, compound hash, the g update and the modifier go to the ym0 helpers
            // in this order. InfoCard repeats the same sequence for its column and row.
            ym0.H(qo.e, composer, columnPolicy);
            ym0.H(qo.d, composer, locals);
            ym0.v(composer, hashCode, qo.f);
            ym0.F(composer, qo.g);
            ym0.H(qo.c, composer, materialized);
            // dirty & 0xe forwards the message's own change bits to the text call, so its skipping
            // matches this function's view of the argument.
            t02.b(message, null, fi0.e(4294937216L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x180, 262138);
            // Plain string equality: the button appears only when the text matches this literal
            // exactly, and any change in wording or punctuation hides it.
            if (message.equals("Nur über VPN erreichbar: Bitte zuerst WireGuard verbinden.")) {
                composer.W(-2135738158);
                Context context = (Context) composer.j(LocalContextKt.getLocalContext());
                pn0.d(composer, qp1.b(Modifier.Companion, 8.0F));
                // The click action is remembered and rebuilt only when the Context instance
                // changes, so ActionButton sees a stable onClick across recompositions.
                boolean contextChanged = composer.h(context);
                Object onClick = composer.L();
                if (contextChanged || onClick == ComposerDefaults.EMPTY) {
                    onClick = new ContextAction(context, (byte) 0);
                    composer.g0(onClick);
                }
                // changed 6 marks the literal label as fixed, so ActionButton does not query f for
                // it. defaults 30 sets bits 2, 4, 8 and 16, so modifier, destructive, filled and
                // enabled all take their defaults: Companion, false, true, true.
                ActionButton("WireGuard öffnen", null, false, false, false, (Function0) onClick, composer, 6, 30);
                composer.p(false);
            } else {
                composer.W(-2135585359);
                composer.p(false);
            }
            // p(true) pairs with the column node opened earlier, while the p(false) calls inside
            // each branch close only the W group of that branch.
            composer.p(true);
        } else {
            composer.R();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new StringContentLambda(message, changed, (byte) 1);
        }
    }

    /**
     * Button used across the screen: filled or outlined, red-toned when destructive, with a
     * thicker highlight border while focused and a key handler tied to primaryStyle.
     */
    public static final void ActionButton(String text, Modifier modifier, boolean destructive, boolean filled, boolean enabled,
            Function0 onClick, Composer composer, int changed, int defaults) {
        // getClass on a null text or onClick throws NullPointerException before any composer work,
        // so both are required.
        text.getClass();
        onClick.getClass();
        composer.X(614001202);
        int dirtyText;
        // Each argument owns one slot in the mask: text 0x6, modifier 0x30, destructive 0x180,
        // filled 0xc00, enabled 0x6000, onClick 0x30000.
        if ((changed & 6) == 0) {
            dirtyText = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirtyText = changed;
        }
        // Bit 2 of defaults stands for modifier, 4 for destructive, 8 for filled and 0x10 for
        // enabled. text and onClick have no default bit.
        int modifierDefault = defaults & 2;
        int dirtyFlags;
        if (modifierDefault != 0) {
            dirtyFlags = dirtyText | 0x30;
        } else {
            dirtyFlags = dirtyText | (composer.f(modifier) ? 32 : 16);
        }
        int destructiveDefault = defaults & 4;
        if (destructiveDefault != 0) {
            dirtyFlags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyFlags |= composer.g(destructive) ? 256 : 128;
        }
        int filledDefault = defaults & 8;
        if (filledDefault != 0) {
            dirtyFlags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyFlags |= composer.g(filled) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        int dirty;
        if (enabledDefault != 0) {
            dirty = dirtyFlags | 0x6000;
        } else {
            dirty = dirtyFlags | (composer.g(enabled) ? 16384 : 8192);
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onClick) ? 131072 : 65536;
        }
        Modifier actualModifier;
        // The mask 0x12493 picks the low bit of every slot. If every slot holds the second value
        // (2, 16, 128, 1024, 8192, 65536), the sum is 74898 and the body may be skipped.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Defaults are applied only on this path, so the scope lambda gets the resolved values
            // while the skip path keeps the arguments as passed.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }
            if (destructiveDefault != 0) {
                destructive = false;
            }
            if (filledDefault != 0) {
                filled = true;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            AppPalette colors = (AppPalette) composer.j(AppColorsKt.LocalAppPalette);
            boolean primary = (Boolean) composer.j(primaryStyle);
            // The focus flag is remembered once per call site and starts false. The focus and key
            // handlers below both capture this same state object.
            Object focusedState = composer.L();
            Object empty = ComposerDefaults.EMPTY;
            if (focusedState == empty) {
                focusedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.g0(focusedState);
            }
            MutableState focused = (MutableState) focusedState;
            long color;
            // A destructive button uses the fixed red-toned literal, and any other button uses the
            // palette's c color. This color fills the filled variant and tints the outlined border
            // and label.
            if (destructive) {
                color = fi0.e(4293216333L);
            } else {
                color = colors.c;
            }
            // The focus handler captures only the remembered state, so it is created once and
            // never rebuilt.
            Object focusHandler = composer.L();
            if (focusHandler == empty) {
                focusHandler = new FocusChangeLambda(focused, (byte) 4);
                composer.g0(focusHandler);
            }
            Modifier focusModifier = ModifierAdapters.onFocusChanged(actualModifier, (Function1) focusHandler);
            // primary is the only input of the key handler that can change, so a change in the
            // provided value builds a new handler.
            boolean primaryChanged = composer.g(primary);
            Object keyHandler = composer.L();
            if (primaryChanged || keyHandler == empty) {
                keyHandler = new KeyEventLambda(primary, focused, (byte) 1);
                composer.g0(keyHandler);
            }
            Modifier buttonModifier = KeyInputModifierKt.onKeyEvent(focusModifier, (Function1) keyHandler);
            float focusedBorderWidth = 3.0F;
            if (filled) {
                composer.W(1644651684);
                long contentColor = kl.b;
                long disabledColor = kl.g;
                ql colorScheme = (ql) composer.j(tl.a);
                kh buttonColors = colorScheme.W;
                // The four default button colors are derived once from the color scheme and cached
                // in its W field. Later filled buttons using the same scheme reuse them.
                if (buttonColors == null) {
                    long container = tl.b(colorScheme, cj.g);
                    long content = tl.b(colorScheme, cj.m);
                    long disabledContainerBase = tl.b(colorScheme, cj.h);
                    long disabledContainer = kl.b(cj.i, disabledContainerBase);
                    long disabledContentBase = tl.b(colorScheme, cj.j);
                    long disabledContent = kl.b(cj.k, disabledContentBase);
                    buttonColors = new kh(container, content, disabledContainer, disabledContent);
                    colorScheme.W = buttonColors;
                }
                // 16L marks an unspecified color, which falls back to the scheme's default
                long background = color == 16L ? buttonColors.a : color;
                long foreground = contentColor != 16L ? contentColor : buttonColors.b;
                long disabledBackground = disabledColor != 16L ? disabledColor : buttonColors.c;
                long disabledForeground = disabledColor != 16L ? disabledColor : buttonColors.d;
                // dirty >> 15 & 0xe moves onClick's slot (0x30000) into slot 0, and dirty >> 6 &
                // 0x380 moves enabled's slot (0x6000) into slot 2, to match the parameter order of
                // fi0.b.
                fi0.b(onClick, buttonModifier, enabled, null,
                        new kh(background, foreground, disabledBackground, disabledForeground), null,
                        ((Boolean) focused.getValue()).booleanValue() ? kb2.a(3.0F, colors.h) : null, null,
                        z4.M(-1275883065, new FilledButtonLabel(text, (byte) 1), composer), composer,
                        dirty >> 15 & 0xe | 0x30000000 | dirty >> 6 & 0x380, 424);
                composer.p(false);
            } else {
                composer.W(1644659661);
                // The outlined variant always has a border: 1dp in the button color at rest, 3dp
                // in colors.h while focused.
                fi0.j(onClick, buttonModifier, enabled, null, null,
                        kb2.a(!((Boolean) focused.getValue()).booleanValue() ? 1.0F : focusedBorderWidth,
                                ((Boolean) focused.getValue()).booleanValue() ? colors.h : color),
                        null, z4.M(-1461029156, new OutlinedButtonLabel(text, color), composer), composer,
                        dirty >> 15 & 0xe | 0x30000000 | dirty >> 6 & 0x380);
                composer.p(false);
            }
        } else {
            // On the skip path the passed modifier, even a null one when defaulted, is what the
            // scope lambda re-runs with.
            composer.R();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new ActionButtonLambda(text, actualModifier, destructive, filled, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Card with palette background, 16dp rounded corners and a thin tinted border. It holds an
     * optional bold title row, an 8dp gap, and then the caller's column content.
     */
    public static final void InfoCard(Modifier modifier, String title, Function3 content, Composer composer, int changed, int defaults) {
        composer.X(-1351473472);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier actualModifier;
        // Bit 1 of defaults stands for modifier and bit 2 for title. Defaulted arguments are
        // marked with all slot bits (6 or 0x30), so they are never compared.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        int titleDefault = defaults & 2;
        String actualTitle;
        if (titleDefault != 0) {
            dirty |= 0x30;
            actualTitle = title;
        } else if ((changed & 0x30) == 0) {
            actualTitle = title;
            dirty |= composer.f(title) ? 32 : 16;
        } else {
            actualTitle = title;
        }
        // Slot 0x180 is always marked fixed, and content's slot 0xc00 uses h on the lambda instead
        // of f.
        int dirtyAll = dirty | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.h(content) ? 2048 : 1024;
        }
        // 0x493 picks the low bits of slots 0 to 3. When all four report the second value, the sum
        // is 2 + 16 + 128 + 1024 = 1170 and the body may be skipped.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            Modifier companion = Modifier.Companion;
            // A defaulted modifier becomes Modifier.Companion and a defaulted title becomes null,
            // so the card has no header row unless a title is passed.
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            if (titleDefault != 0) {
                actualTitle = null;
            }
            AppPalette colors = (AppPalette) composer.j(AppColorsKt.LocalAppPalette);
            // Background and rounded shape go before the 1dp border, and the padding passed to
            // cj.w comes last, so content sits 16 inside the border.
            Modifier background = ModifierAdapters.background(actualModifier.then(qp1.a), colors.g, RoundedCorners.dp(16.0F));
            long borderColor = kl.b(0.22F, colors.c);
            RoundedCornerShape shape = RoundedCorners.dp(16.0F);
            SolidColorBrush borderBrush = new SolidColorBrush(borderColor);
            Modifier padded = cj.w(background.then(new BorderModifier(1.0F, borderBrush, shape)), 16.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier materialized = fi0.M(composer, padded);
            ro.b.getClass();
            hp factory = qo.b;
            composer.Z();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Function2 setPolicy = qo.e;
            ym0.H(setPolicy, composer, columnPolicy);
            Function2 setLocals = qo.d;
            ym0.H(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = qo.f;
            ym0.v(composer, hash, setHash);
            Function1 updateHash = qo.g;
            ym0.F(composer, updateHash);
            Function2 setModifier = qo.c;
            ym0.H(setModifier, composer, materialized);
            // Without a title, an empty group keeps the group structure the same while no row is
            // emitted.
            if (actualTitle == null) {
                composer.W(-1662394568);
                composer.p(false);
            } else {
                composer.W(1331840343);
                // The title row centers its children vertically and goes through the same node
                // sequence as the outer column, reusing its setters.
                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer,
                        48);
                int rowHashCode = Long.hashCode(composer.T);
                CompositionLocalMap rowLocals = composer.l();
                Modifier rowModifier = fi0.M(composer, companion);
                composer.Z();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                ym0.H(setPolicy, composer, rowPolicy);
                ym0.H(setLocals, composer, rowLocals);
                ym0.v(composer, rowHashCode, setHash);
                ym0.F(composer, updateHash);
                ym0.H(setModifier, composer, rowModifier);
                if (actualTitle != null) {
                    composer.W(-1200679798);
                    long titleColor = colors.c;
                    FontWeight fontWeight = FontWeight.Companion.getBold();
                    long fontSize = pn0.C(17);
                    // Bold title in the palette's c color at size 17, placed with tm0(1.0F, true).
                    // dirtyAll >> 3 & 0xe forwards the title's change bits from slot 1 to slot 0.
                    t02.b(actualTitle, new tm0(1.0F, true), titleColor, fontSize, fontWeight, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, dirtyAll >> 3 & 0xe | 0x186000, 262056);
                } else {
                    composer.W(-1200575049);
                }
                composer.p(false);
                composer.W(-1200553846);
                composer.p(false);
                composer.p(true);
                composer.p(false);
            }
            // The 8dp spacer is added only under a title, so an untitled card starts its content
            // right at the padding.
            if (actualTitle != null) {
                composer.W(1331848615);
                pn0.d(composer, qp1.b(companion, 8.0F));
            } else {
                composer.W(-1662338024);
            }
            composer.p(false);
            // The scope argument is passed as fixed (6), and content's own bits move from slot 3
            // into slot 1 with >> 6 & 0x70, for example 0x800 becomes 0x20.
            Integer contentChanged = 6 | dirtyAll >> 6 & 0x70;
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
            composer.p(true);
        } else {
            composer.R();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new InfoCardLambda(actualModifier, actualTitle, content, changed, defaults);
        }
    }

    // Renders a small subset of HTML: tags become styled ranges, the text between them is unescaped.
    public static final void HtmlText(String html, Composer composer, int changed) {
        // Trace of "a<b>bc</b>d": "a" is appended and a bold range starts at 1, "bc" brings the
        // length to 3, and the closing tag stores 3 on that range. The tail gives "abcd".
        composer.X(-356129988);
        int dirty = changed | (composer.f(html) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            AppPalette colors = (AppPalette) composer.j(AppColorsKt.LocalAppPalette);
            long linkColor = colors.c;
            long dimmedColor = colors.d;
            StringBuilder sb = new StringBuilder(16);
            // openRanges acts as a stack of ranges that are not yet closed, and allRanges keeps
            // every range in opening order for the span list.
            ArrayList openRanges = new ArrayList<>();
            ArrayList allRanges = new ArrayList<>();
            // Group 1 holds an optional slash, group 2 the tag name, and group 3 the rest up to
            // the closing bracket. Attributes such as an href are matched but never read.
            Regex tagPattern = new Regex("<(/?)([a-zA-Z-]+)([^>]*)>");
            ArrayDeque tagStack = new ArrayDeque();
            Iterator matches = tagPattern.findAll(html, 0).iterator();
            int textStart = 0;
            while (matches.hasNext()) {
                MatchResult match = (MatchResult) matches.next();
                // Only the text between tags is unescaped, so entities inside a tag never reach
                // the output.
                sb.append(HtmlEntities.unescape(html.substring(textStart, match.getRange().getFirst())));
                textStart = match.getRange().getLast() + 1;
                boolean closing = Intrinsics.areEqual(match.getGroupValues().get(1), "/");
                // Locale.ROOT keeps case folding the same on every device, so "I" always becomes
                // "i" and matches the italic case.
                String tag = match.getGroupValues().get(2).toLowerCase(Locale.ROOT);
                // br adds a newline in both its opening and closing forms and never opens a range.
                // "<br/>" also lands here, since its slash is in group 3.
                if (tag.equals("br")) {
                    sb.append("\n");
                } else if (closing) {
                    // A closing tag ends the range opened most recently, whatever its name, so
                    // "<b><i>x</b></i>" closes the italic range first. tagStack and openRanges
                    // grow and shrink together, and the catch covers an empty range list.
                    if (!tagStack.isEmpty()) {
                        tagStack.removeLast();
                        try {
                            if (openRanges.isEmpty()) {
                                Errors.illegalState("Nothing to pop.");
                            }
                            na range = (na) openRanges.remove(openRanges.size() - 1);
                            range.c = sb.length();
                        } catch (Throwable ignored) {
                            // a closing tag without an open range is skipped
                        }
                    }
                    // A blockquote gets its line break after the range has been closed at the
                    // current length.
                    if (tag.equals("blockquote")) {
                        sb.append("\n");
                    }
                } else {
                    lr1 style;
                    switch (tag) {
                        case "a":
                            style = new lr1(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, qy1.c,
                                    null, 61438);
                            break;
                        case "strike":
                        case "s":
                        case "del":
                            style = new lr1(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, qy1.d, null,
                                    61439);
                            break;
                        case "strong":
                        case "b":
                            style = new lr1(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65531);
                            break;
                        case "i":
                        case "em":
                            style = new lr1(0L, 0L, null, new e70(1), null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65527);
                            break;
                        case "u":
                        case "ins":
                            style = new lr1(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, qy1.c, null,
                                    61439);
                            break;
                        case "pre":
                        case "code":
                            style = new lr1(dimmedColor, 0L, null, null, null, rv1.c, null, 0L, null, null, null, 0L,
                                    null, null, 65502);
                            break;
                        case "span":
                        case "tg-spoiler":
                            style = new lr1(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                    kl.b(0.25F, dimmedColor), null, null, 63487);
                            break;
                        case "blockquote":
                            style = new lr1(dimmedColor, 0L, null, new e70(1), null, null, null, 0L, null, null, null,
                                    0L, null, null, 65526);
                            break;
                        // An unknown tag still opens a range with no style set, so its closing tag
                        // pops that entry and not the range of an enclosing known tag.
                        default:
                            style = new lr1(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65535);
                            break;
                    }
                    // A range starts at the current output length, which is the position of the
                    // first character inside the tag.
                    tagStack.addLast(tag);
                    na range = new na(style, sb.length(), 0, 12);
                    openRanges.add(range);
                    allRanges.add(range);
                }
            }
            // Text after the last tag, or the whole input when there are no tags, is unescaped and
            // appended here.
            sb.append(HtmlEntities.unescape(html.substring(textStart)));
            String string = sb.toString();
            ArrayList spans = new ArrayList<>(allRanges.size());
            int size = allRanges.size();
            for (int index = 0; index < size; index++) {
                // Every range, closed or not, goes through na.a with the final text length, in the
                // order the tags were opened.
                spans.add(((na) allRanges.get(index)).a(sb.length()));
            }
            // The styled string is drawn in the palette's h color, with pn0.C(15) and pn0.C(21) as
            // the size arguments.
            t02.c(new qa(string, spans), null, colors.h, pn0.C(15), 0L, pn0.C(21), 0, false, 0, 0, null, null, null,
                    composer, 24576);
        } else {
            composer.R();
        }
        RecomposeScope scope = composer.r();
        if (scope != null) {
            scope.d = new StringContentLambda(html, changed, (byte) 2);
        }
    }

    // Opens the WireGuard app, falling back to its store page and finally to a hint.
    public static final void openWireGuard(Context context) {
        // Holds Unit until the store-page launch fails. The same Unit also serves as the success
        // value for the first launch.
        Object storeResult = Unit.INSTANCE;
        context.getClass();
        PackageManager packageManager = context.getPackageManager();
        // The normal launcher entry is tried first, then the TV (leanback) entry, so the app can
        // be found on phones and on TV devices.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.wireguard.android");
        if (launchIntent == null) {
            launchIntent = packageManager.getLeanbackLaunchIntentForPackage("com.wireguard.android");
        }
        // With no launch intent, the first attempt opens the app's listing through a market: URI
        // instead.
        Intent intent = launchIntent == null
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wireguard.android"))
                : launchIntent;
        Object launchResult;
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            launchResult = storeResult;
        } catch (Throwable e) {
            // A failure of startActivity, for example when no activity can handle the intent, is
            // wrapped in ze1 and not thrown to the caller.
            launchResult = new ze1(e);
        }
        // The web store page is tried only when af1.a gives a non-null value for the first result.
        // A successful first launch leaves Unit there.
        if (af1.a(launchResult) != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.wireguard.android"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable e) {
                // Only a failure of this second launch replaces Unit, so the toast needs both
                // launch attempts to have failed.
                storeResult = new ze1(e);
            }
            // The long toast is the last resort and tells the user in German to install the
            // official app.
            if (af1.a(storeResult) != null) {
                Toast.makeText(context,
                        "WireGuard ist nicht installiert. Bitte die offizielle App \u201eWireGuard\u201c installieren.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
