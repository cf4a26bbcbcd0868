/*
 * Reads one holder metric on each call and returns it as a boxed Float: kind 0 reads primary, any
 * other kind secondary.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ElementSizeSupplier implements Function0 {
    public final byte kind;
    public final ElementHolder holder;

    public ElementSizeSupplier(ElementHolder elementHolder, byte b) {
        this.kind = b;
        this.holder = elementHolder;
    }

    @Override
    public final Object invoke() {
        float f;
        switch (this.kind) {
            case 0:
                // Read anew at every invoke, so later metric changes are seen.
                f = (float) this.holder.metrics.primary.getIntValue();
                break;
            default:
                f = (float) this.holder.metrics.secondary.getIntValue();
                break;
        }
        return Float.valueOf(f);
    }
}
