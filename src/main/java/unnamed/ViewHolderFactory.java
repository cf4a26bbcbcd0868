/*
 * Function reference to og0's View constructor: the shared INSTANCE turns each argument into a new
 * og0, and a non-View argument makes the cast throw ClassCastException.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewHolderFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory(1, og0.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object target) {
        View view = (View) target;
        return new og0(view);
    }
}
