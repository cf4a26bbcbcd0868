/*
 * Insets builder whose snapshot constructor calls prepare on the snapshot's impl after the base
 * setup, and whose attach hook does nothing.
 */
package unnamed;

public class ResultSink extends InsetsBuilderBase {
    public ResultSink(InsetsSnapshot insets) {
        super(insets);
        insets.impl.prepare();
    }

    public ResultSink() {
    }

    @Override
    public void setForType(int typeMask, InsetValues values) {
        super.setForType(typeMask, values);
    }

    @Override
    public void onAttach(InsetsSnapshot insets) {
    }
}
