// Stand-in for kotlin.coroutines' CoroutineContext.Element; it is one: the real get/minusKey/plus forward to the library's defaults.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TaskContextElement extends TaskContext, CoroutineContext.Element {
    @Override
    TaskContextKey getKey();

    @Override
    default CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
