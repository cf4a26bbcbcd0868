// Stand-in for the lambda inside kotlin's Regex.findAll (R8 name w8): the first match from index 0.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.MatchResult;

public final class w8 implements Function0 {
    public final xd1 regex;
    public final CharSequence input;

    public w8(xd1 regex, CharSequence input, byte kind) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public Object invoke() {
        MatchResult match = regex.a.find(input, 0);
        return match == null ? null : new ku0(match);
    }
}
