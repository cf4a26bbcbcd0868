// Stand-in for Compose's AnnotatedString.Builder.MutableRange (R8 name na), which is private.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class na {
    public final Object a;
    public final int b;
    public int c;
    public final String d;

    /** mask bit 2 leaves the end open (Int.MIN_VALUE), bit 3 the tag empty. */
    public na(Object item, int start, int end, int mask) {
        this.a = item;
        this.b = start;
        this.c = (mask & 4) != 0 ? Integer.MIN_VALUE : end;
        this.d = "";
    }

    /** The finished range; an open range ends at defaultEnd. */
    public AnnotatedString.Range a(int defaultEnd) {
        Object item = a instanceof lr1 ? ((lr1) a).a : a;
        return new AnnotatedString.Range(item, b, c == Integer.MIN_VALUE ? defaultEnd : c, d);
    }
}
