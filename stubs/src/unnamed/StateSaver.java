// Stand-in for androidx.savedstate's SavedStateRegistry.SavedStateProvider (Android Bundle flavour).
package unnamed;

import android.os.Bundle;

public interface StateSaver {
    Bundle saveState();
}
