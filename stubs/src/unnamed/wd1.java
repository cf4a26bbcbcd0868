// Stand-in for kotlin's MatchResult::next function reference (R8 name wd1).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class wd1 implements Function1 {
    public static final wd1 l = new wd1();

    @Override
    public Object invoke(Object match) {
        return ((ku0) match).next();
    }
}
