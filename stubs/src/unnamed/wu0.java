// Stand-in for Compose UI's MeasureResult (R8 name wu0).
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface wu0 {
    /** alignmentLines */
    Map a();

    /** placeChildren */
    void b();

    /** height */
    int c();

    /** rulers */
    Function1 d();

    /** width */
    int e();
}
