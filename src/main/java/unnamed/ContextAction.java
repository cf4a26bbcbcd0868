package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click handler of the "WireGuard öffnen" buttons; both kinds open the WireGuard app.
public final class ContextAction implements Function0 {
    public final byte kind;
    public final Context context;

    public ContextAction(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        WireGuardUiKt.openWireGuard(this.context);
        return Unit.INSTANCE;
    }
}
