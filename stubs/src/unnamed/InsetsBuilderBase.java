// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (androidx.core is not served).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsetsBuilderBase {
    public final InsetsSnapshot insets;
    /** the insets set per type mask */
    public final Map values = new LinkedHashMap();

    public InsetsBuilderBase() {
        this(new InsetsSnapshot());
    }

    public InsetsBuilderBase(InsetsSnapshot insets) {
        this.insets = insets;
    }

    public void setForType(int typeMask, InsetValues values) {
        this.values.put(typeMask, values);
    }

    public void onAttach(InsetsSnapshot insets) {
    }
}
