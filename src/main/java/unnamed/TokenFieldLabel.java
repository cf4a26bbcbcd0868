package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The token field's label: "Token", or "Token (gespeichert)" while one is stored.
public final class TokenFieldLabel implements Function2 {
    public final AppServices services;

    public TokenFieldLabel(AppServices services) {
        this.services = services;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DiagnoseScreens.tokenLabel(this.services, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
