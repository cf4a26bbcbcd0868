/*
 * Runs one of three report actions when invoked with no arguments, and the constructor that built
 * the object fixes which one. The three constructors take the same five values in different
 * parameter orders, and that order alone sets the mode. Modes 0 and 1 launch a background task in
 * the stored scope with the view model, message and states. Any other mode only posts a
 * confirmation prompt into dialogState, together with a follow-up action that reuses this object's
 * scope, view model, message and sending state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

// Bundles three report actions; mode picks the one that runs.
public final class ReportSendAction implements Function0 {

    /**
     * Chooses the branch in invoke: 0 and 1 launch coroutine work, and every other value shows the
     * confirmation prompt.
     */
    public final byte mode;
    public final String message;
    public final CoroutineScope scope;
    public final MutableState sendingState;
    public final AppServices viewModel;
    public final MutableState dialogState;

    /**
     * Builds mode 1, which hands sendingState to the upload task unchanged instead of writing it
     * here.
     */
    public ReportSendAction(CoroutineScope scope, AppServices viewModel, String message, MutableState sendingState, MutableState dialogState) {
        this.mode = (byte) 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.message = message;
        this.sendingState = sendingState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        CoroutineScope scope = this.scope;
        Unit unit = Unit.INSTANCE;

        switch (b) {
            case 0:
                // Mode 0 resets the sending state on the calling thread before its task is
                // launched, so the reset always happens first.
                this.sendingState.setValue(null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportTask(this.viewModel, this.message, this.dialogState, null, (byte)3));
                return unit;
            case 1:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportUploadTask(this.viewModel, this.message, this.sendingState, this.dialogState, null, (byte)2));
                return unit;
            default:
                // Ask for confirmation before the report is sent
                String message = this.message;
                // The first element is the question shown to the user, with the message inserted
                // in quotes. The second is the action that runs if the user confirms.
                Pair dialog = new Pair(
                        "Bericht „" + message + "“ an Grok senden?",
                        new ReportConfirmAction(this.scope, this.viewModel, message, this.sendingState, (byte)4)
                );
                this.dialogState.setValue(dialog);
                return unit;
        }
    }

    /**
     * Builds mode 0. It differs from the mode 1 constructor only in that the state argument comes
     * second.
     */
    public ReportSendAction(CoroutineScope scope, MutableState sendingState, AppServices viewModel, String message, MutableState dialogState) {
        this.mode = 0;
        this.scope = scope;
        this.sendingState = sendingState;
        this.viewModel = viewModel;
        this.message = message;
        this.dialogState = dialogState;
    }

    /**
     * Builds mode 2, the confirmation prompt, which is selected by the message coming first.
     */
    public ReportSendAction(String message, CoroutineScope scope, AppServices viewModel, MutableState sendingState, MutableState dialogState) {
        this.mode = 2;
        this.message = message;
        this.scope = scope;
        this.viewModel = viewModel;
        this.sendingState = sendingState;
        this.dialogState = dialogState;
    }
}
