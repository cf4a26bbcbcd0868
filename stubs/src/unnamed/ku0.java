// Stand-in for kotlin's MatchResultImpl (R8 name ku0): b() is the matched range, a() the group values.
package unnamed;

import kotlin.text.MatchResult;

public final class ku0 {
    public final MatchResult match;

    public ku0(MatchResult match) {
        this.match = match;
    }

    /** The range as R8 keeps IntRange: e first, f last index. */
    public static final class Range {
        public final int e;
        public final int f;

        Range(int first, int last) {
            this.e = first;
            this.f = last;
        }
    }

    public Range b() {
        return new Range(match.getRange().getFirst(), match.getRange().getLast());
    }

    public iu0 a() {
        return new iu0(match.getGroupValues());
    }

    public ku0 next() {
        MatchResult next = match.next();
        return next == null ? null : new ku0(next);
    }
}
