// Stand-in for Compose runtime's rememberComposableLambda (R8 name z4): the block gets the Composer adapter.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class z4 {

    /** block is composable content: a Function3 (receiver, composer, changed) or a Function2 (composer, changed). */
    public static ComposableLambda M(int key, Object block, androidx.compose.runtime.Composer composer) {
        Object adapted = block instanceof Function3 ? new Content((Function3) block) : new Slot((Function2) block);
        return ComposableLambdaKt.rememberComposableLambda(key, true, adapted, composer, 54);
    }

    // The runtime checks the block's arity (Function2 is found before Function3), so each arity has its own class.

    /** Hands a Function3 block an adapter around whatever composer the runtime calls it with. */
    static final class Content implements Function3 {
        final Function3 block;

        Content(Function3 block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object receiver, Object composer, Object changed) {
            return block.invoke(receiver, Composer.of(composer), changed);
        }
    }

    /** The same for a Function2 block. */
    static final class Slot implements Function2 {
        final Function2 block;

        Slot(Function2 block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return block.invoke(Composer.of(composer), changed);
        }
    }
}
