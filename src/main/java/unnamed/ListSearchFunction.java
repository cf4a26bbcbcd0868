/*
 * Serves two roles chosen by constructor: the list-only constructor builds a matcher that locates
 * the first occurrence of any list string in a text from a start index, and the other builds a
 * composable callback drawing a usage chart from the list. The matcher scans positions left to
 * right, trying entries in list order at each.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ListSearchFunction implements Function2 {
    public final byte kind;
    /**
     * Search strings for the matcher or chart data for kind 0; held by reference, so later changes
     * to the list affect later calls.
     */
    public final List values;

    public ListSearchFunction(int i, List list) {
        this.kind = 0;
        this.values = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The composer's incoming integer is only null-checked; the chart always gets the
                // flag value computed from 1.
                DiagnoseScreens.showUsageChart(this.values, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Finds the first list entry occurring at or after the start index; yields (index, length).
                CharSequence charSequence = (CharSequence) obj;
                int intValue = ((Integer) obj2).intValue();
                charSequence.getClass();
                List list = this.values;
                Pair result = null;
                // A one-entry list takes a direct indexOf search, case-sensitive, returning null
                // when the entry does not occur.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        Errors.throwNoSuchElement("List is empty.");
                        return null;
                    }
                    if (size != 1) {
                        Errors.illegalArgument("List has more than one element.");
                        return null;
                    }
                    String str = (String) list.get(0);
                    int index = StringsKt.indexOf(charSequence, str, intValue, false);
                    if (index >= 0) {
                        result = new Pair(Integer.valueOf(index), Integer.valueOf(str.length()));
                    }
                    return result;
                }
                // Negative start indexes are clamped to 0. The range includes length() itself, so
                // an empty entry can match at the very end.
                int i = intValue < 0 ? 0 : intValue;
                IntProgression range = new IntRange(i, charSequence.length());
                boolean z = charSequence instanceof String;
                int i2 = range.getStep();
                int i3 = range.getLast();
                if (z) {
                    // Returns null when the start lies past the text end, for example start 5 on a
                    // four-character text.
                    if ((i2 <= 0 || i > i3) && (i2 >= 0 || i3 > i)) {
                        return null;
                    }
                    while (true) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                obj2 = null;
                                break;
                            }
                            obj2 = it.next();
                            String str2 = (String) obj2;
                            // Matches the whole entry at position i case-sensitively; entries that
                            // would run past the end of the text fail here.
                            if (str2.regionMatches(0, (String) charSequence, i, str2.length())) {
                                break;
                            }
                        }
                        String str3 = (String) obj2;
                        // Example: text abcd, entries [bc, b], start 0: nothing matches at 0, at 1
                        // bc is tried first and matches, giving (1, 2) even though b also matches
                        // there.
                        if (str3 != null) {
                            result = new Pair(Integer.valueOf(i), Integer.valueOf(str3.length()));
                            break;
                        }
                        // Stops after testing the last position; with an empty list every position
                        // fails and the result stays null.
                        if (i == i3) {
                            break;
                        }
                        i += i2;
                    }
                    return result;
                }
                if ((i2 <= 0 || i > i3) && (i2 >= 0 || i3 > i)) {
                    return null;
                }
                while (true) {
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it2.next();
                        String str4 = (String) obj2;
                        if (StringsKt.regionMatches(str4, 0, charSequence, i, str4.length(), false)) {
                            break;
                        }
                    }
                    String str5 = (String) obj2;
                    if (str5 != null) {
                        result = new Pair(Integer.valueOf(i), Integer.valueOf(str5.length()));
                        break;
                    }
                    if (i == i3) {
                        break;
                    }
                    i += i2;
                }
                return result;
        }
    }

    public ListSearchFunction(List list) {
        this.kind = 1;
        this.values = list;
    }
}
