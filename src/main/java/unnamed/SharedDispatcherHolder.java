/*
 * Defines one static composition local whose default comes from a ValueFactory of kind 9, created
 * once when the class loads.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedDispatcherHolder {

    public static final ProvidableCompositionLocal KEY;

    static {
        ValueFactory valueFactory = new ValueFactory((byte) 9);
        ProvidableCompositionLocal key = CompositionLocalKt.staticCompositionLocalOf(valueFactory);
        KEY = key;
    }
}
