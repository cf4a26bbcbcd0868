// The app's default-value lambda of WireGuardUiKt's style locals (R8 name o2): not set means false.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class o2 implements Function0 {
    public final byte kind;

    public o2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
