package unnamed;

/**
 * kind selects the composable: 0 and 1 render InfoText, 2 renders HtmlRow, and any other value
 * renders InfoCard. Each receives sm0.D(1) as its changed value.
 */
public final class StringContentLambda implements y80 {
    public final byte kind;
    public final String text;

    public StringContentLambda(String text, int flags, byte kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        z52 unit = z52.a;
        String text = this.text;
        q90 composer = (q90) composerArg;
        switch (this.kind) {
            case 0:
                SharedComposables.InfoText(text, composer, sm0.D(1));
                break;
            case 1:
                SharedComposables.InfoText(text, composer, sm0.D(1));
                break;
            case 2:
                SharedComposables.HtmlRow(text, composer, sm0.D(1));
                break;
            default:
                DiagnoseScreens.InfoCard(text, composer, sm0.D(1));
                break;
        }
        return unit;
    }
}
