// Stand-in for material3's OutlinedTextField(String) as R8 specialised it (masks keep the 23-parameter numbering).
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFields {

    public static void field(String value, Function1 onValueChange, Modifier modifier, boolean enabled, Object textStyle,
            Function2 label, Object visualTransformation, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape, Composer composer,
            int changed, int changed1, int defaults) {
        // Drops textStyle, keyboardActions, interactionSource and shape, which material3's
        // OutlinedTextField would apply.
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, null, label, null, null,
                null, null, null, null, false, (VisualTransformation) visualTransformation,
                keyboardOptions == null ? null : ((KeyboardConfig) keyboardOptions).a, null, singleLine, maxLines,
                minLines, null, null, null, composer, changed, changed1, 0, defaults);
    }
}
