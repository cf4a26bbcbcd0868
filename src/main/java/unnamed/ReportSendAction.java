package unnamed;

// Bundles three report actions; mode picks the one that runs.
public final class ReportSendAction implements NoArgFunction {

    public final byte mode;
    public final String message;
    public final TaskScope scope;
    public final MutableStateCell sendingState;
    public final AppServices viewModel;
    public final MutableStateCell dialogState;

    /**
     * Only the parameter order tells the three constructors apart. Each one fixes a mode. This
     * one, with scope and viewModel first, gives mode 1, the upload.
     */
    public ReportSendAction(TaskScope scope, AppServices viewModel, String message, MutableStateCell sendingState, MutableStateCell dialogState) {
        this.mode = (byte) 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.message = message;
        this.sendingState = sendingState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object run() {
        byte b = this.mode;
        TaskScope scope = this.scope;
        UnitValue unit = UnitValue.INSTANCE;

        switch (b) {
            case 0:
                // Mode 0 clears the sending state before launching. Mode 1 instead passes the cell
                // on to its upload task.
                this.sendingState.setValue(null);
                TaskLauncher.launch(scope, null, null, new ReportTask(this.viewModel, this.message, this.dialogState, null, (byte)3), 3);
                return unit;
            case 1:
                TaskLauncher.launch(scope, null, null, new ReportUploadTask(this.viewModel, this.message, this.sendingState, this.dialogState, null, (byte)2), 3);
                return unit;
            default:
                // Ask for confirmation before the report is sent
                String message = this.message;
                // Nothing is launched here and sendingState is left alone. Only confirming runs
                // the ReportConfirmAction.
                ConfirmRequest dialog = new ConfirmRequest(
                        TextUtil.concat("Bericht „", message, "“ an Grok senden?"),
                        new ReportConfirmAction(this.scope, this.viewModel, message, this.sendingState, (byte)4)
                );
                this.dialogState.setValue(dialog);
                return unit;
        }
    }

    /**
     * Mode 0, with sendingState second.
     */
    public ReportSendAction(TaskScope scope, MutableStateCell sendingState, AppServices viewModel, String message, MutableStateCell dialogState) {
        this.mode = 0;
        this.scope = scope;
        this.sendingState = sendingState;
        this.viewModel = viewModel;
        this.message = message;
        this.dialogState = dialogState;
    }

    /**
     * Mode 2, with message first. It only opens the confirmation dialog.
     */
    public ReportSendAction(String message, TaskScope scope, AppServices viewModel, MutableStateCell sendingState, MutableStateCell dialogState) {
        this.mode = 2;
        this.message = message;
        this.scope = scope;
        this.viewModel = viewModel;
        this.sendingState = sendingState;
        this.dialogState = dialogState;
    }
}
