// Stand-in for Compose runtime's ComposableLambdaImpl (R8 name tn): forwards to the real composableLambdaInstance.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class tn implements Function2 {
    public final ComposableLambda lambda;

    public tn(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }
}
