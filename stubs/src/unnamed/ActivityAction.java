// Stand-in for the lambda that fetches the activity's SavedStateHandlesVM (R8-merged, kind 6).
package unnamed;

import kotlin.jvm.functions.Function0;
import site.pk187.foxpanel.MainActivity;

public final class ActivityAction implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new HandlesViewModel();
    }
}
