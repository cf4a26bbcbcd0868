// Stand-in for Compose's AnnotatedString(String, List) (R8 name qa), taken apart by t02.c.
package unnamed;

import java.util.List;

import androidx.compose.ui.text.AnnotatedString;

public final class qa {
    public final String text;
    public final List spans;

    public qa(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }

    public AnnotatedString a() {
        return new AnnotatedString(text, spans);
    }
}
