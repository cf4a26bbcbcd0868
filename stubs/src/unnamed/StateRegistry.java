// Stand-in for androidx.savedstate's SavedStateRegistry (Android Bundle flavour): consumeRestoredState.
package unnamed;

import android.os.Bundle;

public interface StateRegistry {
    Bundle consumeRestoredState(String key);
}
