/*
 * Composable content callback that receives a layout scope, the composer and change flags, and
 * does work only when the composer allows it. Mode 0 draws the connection page: a VPN status line
 * coloured by the check result, a token field, a masked hint field, a row with save-and-test and
 * delete buttons, an intro button, and optional text from tokenValue. Every other mode draws an
 * info card titled "Verbindung" and nests a mode 0 instance with the same fields inside it. Click
 * handlers are kept in the composer's remembered slots and rebuilt only when the values they
 * capture change.
 */
package unnamed;

import site.pk187.foxpanel.MainActivity;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// Mode 0 renders the connection page content, any other mode wraps it in an info card.
public final class TokenSettingsScreen implements Function3 {

    /**
     * Set only by the constructor argument. 0 selects the page content, and every other value
     * selects the card wrapper.
     */
    public final byte mode;
    public final AppServices viewModel;
    public final AppPalette colors;
    public final MutableState tokenState;
    public final MutableState hintState;
    public final CoroutineScope scope;
    public final Function0 saveAction;
    public final MutableState tokenValue;

    public TokenSettingsScreen(AppServices viewModel, AppPalette colors, MutableState tokenState, MutableState hintState, CoroutineScope scope, Function0 saveAction, MutableState tokenValue, byte b) {
        this.mode = b;
        this.viewModel = viewModel;
        this.colors = colors;
        this.tokenState = tokenState;
        this.hintState = hintState;
        this.scope = scope;
        this.saveAction = saveAction;
        this.tokenValue = tokenValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;

        switch (b) {
            case 0: {
                ColumnScope pageScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = (Integer) p3;
                pageScope.getClass();
                // The group runs only when shouldRender agrees, given the lowest flag bit and
                // whether bits 0x11 differ from exactly 16. Otherwise skipToGroupEnd leaves the
                // previous output in place and nothing below is recomputed.
                if (composer.shouldRender(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    MainActivity activity = this.viewModel.activity;
                    // The VPN check runs again on every recomposition with the current token text.
                    // Its single result picks both the status message and the success or error
                    // colour.
                    boolean connected = VpnCheck.isActive(activity, (String) this.tokenState.getValue());
                    t02.b(
                            connected ? "VPN-Prüfung: verbunden ✓" : "VPN-Prüfung: nicht verbunden – gesperrt, es wird nichts gesendet.",
                            null,
                            connected ? this.colors.successColor : this.colors.errorColor,
                            pn0.C(14),
                            null,
                            null,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer,
                            24576, 262122);
                    String tokenText = (String) this.tokenState.getValue();
                    Modifier fillWidth = qp1.a;
                    // The remembered slot holds ComposerDefaults.EMPTY until something is stored.
                    // The setter is therefore created once and reused on later recompositions, and
                    // it is never rebuilt if tokenState changes.
                    Object tokenSetter = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;

                    if (tokenSetter == empty) {
                        tokenSetter = new StateUpdater(this.tokenState, (byte)9);
                        composer.updateRememberedValue(tokenSetter);
                    }

                    TextFields.field(tokenText,
                            (Function1) tokenSetter, fillWidth, false, null, FieldLabels.defaultLabel, null, null,
                            null, true,
                            0, 0, null, null, composer, 1573296, 12582912, 8257464);

                    String hintText = (String) this.hintState.getValue();
                    // The hint field hides its input through the password transformation, and its
                    // label comes from a composable lambda bound to the view model.
                    PasswordVisualTransformation mask = new PasswordVisualTransformation();
                    KeyboardConfig keyboard = new KeyboardConfig(123);
                    Object hintSetter = composer.rememberedValue();

                    if (hintSetter == empty) {
                        hintSetter = new StateUpdater(this.hintState, (byte)10);
                        composer.updateRememberedValue(hintSetter);
                    }

                    TextFields.field(hintText,
                            (Function1) hintSetter, fillWidth, false, null,
                            z4.M(-1159532305, new TokenFieldLabel(this.viewModel), composer), mask,
                            keyboard, null, true,
                            0, 0, null, null, composer, 1573296, 12779520, 8208312);

                    Modifier base = Modifier.Companion;

                    pn0.d(composer, qp1.b(base, 8.0F));

                    // Row node holding the action buttons
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F), Alignment.Companion.getTop(), composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentLocals();

                    Modifier modifier = fi0.M(composer, base);

                    ro.b.getClass();
                    hp factory = qo.b;

                    // Starts the row node, creates it on first insertion and reuses it on later
                    // passes. It is then configured with the policy, locals, key hash and modifier
                    // computed above.
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }

                    ym0.H(qo.e, composer, rowPolicy);
                    ym0.H(qo.d, composer, locals);
                    ym0.v(composer, keyHash, qo.f);
                    ym0.F(composer, qo.g);
                    ym0.H(qo.c, composer, modifier);

                    // Bitwise | makes all three checks run even when an earlier one is already
                    // true. The handler is rebuilt when the view model, scope or save callback
                    // changed, or when the slot is empty. A change in tokenState, hintState or
                    // tokenValue alone keeps the old handler.
                    boolean saveChanged = composer.changed(this.viewModel) | composer.changed(this.scope) | composer.changedInstance(this.saveAction);
                    Object saveHandler = composer.rememberedValue();
                    if (saveChanged || saveHandler == empty) {
                        saveHandler = new SaveAndTestAction(this.viewModel, this.scope, this.tokenState, this.hintState, this.saveAction, this.tokenValue, (byte)1);
                        composer.updateRememberedValue(saveHandler);
                    }

                    WireGuardUiKt.ActionButton("Speichern & testen", null, false, false, false, (Function0) saveHandler, composer, 6, 30);

                    // The delete handler does not capture the scope, so only the view model and
                    // save callback decide whether it is rebuilt.
                    boolean clearChanged = composer.changed(this.viewModel) | composer.changedInstance(this.saveAction);
                    Object clearHandler = composer.rememberedValue();
                    if (clearChanged || clearHandler == empty) {
                        clearHandler = new ClearTokenAction(this.viewModel, this.saveAction, this.tokenValue, (byte)8);
                        composer.updateRememberedValue(clearHandler);
                    }

                    WireGuardUiKt.ActionButton("Token löschen", null, false, false, false, (Function0) clearHandler, composer, 3078, 22);
                    // Closes the row after the delete button, so the intro button below is laid
                    // out outside the two-button row.
                    composer.endNode(true);
                    boolean introChanged = composer.changed(this.viewModel);
                    Object introHandler = composer.rememberedValue();
                    if (introChanged || introHandler == empty) {
                        introHandler = new ShowIntroAction(this.viewModel, (byte)25);

                        composer.updateRememberedValue(introHandler);
                    }

                    WireGuardUiKt.ActionButton("Einführung erneut anzeigen", null, false, false, false, (Function0) introHandler, composer, 3078, 22);

                    // Reads tokenValue, the same state that the save and delete handlers receive,
                    // and passes it on for optional display.
                    DiagnoseScreens.showOptionalText((String) this.tokenValue.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                // Wrapper path. Any mode other than 0 ends up here, with a section scope in place
                // of a column scope.
                SectionScope sectionScope = (SectionScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = (Integer) p3;
                sectionScope.getClass();
                if (composer.shouldRender(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // Creates a fresh mode 0 instance each time with identical fields and passes
                    // it as the card body through a composable lambda with a fixed key. For
                    // example, invoking a mode 1 instance renders the card, and the card renders
                    // the mode 0 page content.
                    WireGuardUiKt.InfoCard(null, "Verbindung",
                            z4.M(-1613424290, new TokenSettingsScreen(this.viewModel, this.colors, this.tokenState, this.hintState, this.scope, this.saveAction, this.tokenValue, (byte)0), composer),
                            composer, 3120, 5);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }

        }
    }
}
