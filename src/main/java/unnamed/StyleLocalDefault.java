// The app's default-value lambda of WireGuardUiKt's style locals: not set means false.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StyleLocalDefault implements Function0 {
    public final byte kind;

    public StyleLocalDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
