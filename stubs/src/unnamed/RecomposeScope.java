// Stand-in for Compose's restart scope as the decompiled Java sees it: the lambda stored in d is run on recomposition.
package unnamed;

import kotlin.jvm.functions.Function2;

/** Made by {@link Composer#r()}; the real runtime calls d with an adapter around its composer. */
public final class RecomposeScope {
    public Function2 d;
}
