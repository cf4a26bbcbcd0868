// Stand-in for Compose runtime's Updater (R8 name ym0), whose set/reconcile are not callable from Java.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ym0 {

    /** Updater.set: applies block to the node when inserting or when the value changed. */
    public static void H(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set for the int key hash. */
    public static void v(Composer composer, Object value, Function2 block) {
        H(block, composer, value);
    }

    /** Updater.reconcile: applies block to the node every time. */
    public static void F(Composer composer, Function1 block) {
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> {
            block.invoke(node);
            return Unit.INSTANCE;
        });
    }
}
