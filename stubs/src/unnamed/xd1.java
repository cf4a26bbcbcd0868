// Stand-in for kotlin.text.Regex (R8 name xd1) as HtmlText's inlined findAll uses it.
package unnamed;

import kotlin.text.Regex;

public final class xd1 {
    public final Regex a;

    public xd1(String pattern) {
        this.a = new Regex(pattern);
    }
}
