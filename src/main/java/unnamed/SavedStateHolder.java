/*
 * Keeps saved-instance state for the activity's state handles: restoreStateIfNeeded merges the
 * registry bundle stored under the handles-provider key into restoredState, and saveState writes
 * that state plus each handle's non-empty save back out. Saving clears the restored flag, so the
 * next restore consumes from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import site.pk187.foxpanel.MainActivity;
import kotlin.Pair;

public final class SavedStateHolder implements StateSaver {
    public final StateRegistry lifecycleOwner;
    public final LazyValue handlesProvider;
    public Bundle restoredState;
    public boolean restored;

    public SavedStateHolder(StateRegistry registry, MainActivity activity) {
        this.lifecycleOwner = registry;
        this.handlesProvider = new LazyValue(new ActivityAction(activity, (byte) 6));
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = BundleHelper.bundleOf(new Pair[0]);
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            // Previously restored entries go in first, so a handle saving under the same key
            // overwrites them; a handle with an empty save leaves the old entry in place.
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) this.handlesProvider.getValue()).handles.entrySet()) {
            String str = (String) entry.getKey();
            Bundle save = ((StateSaver) ((StateHandle) entry.getValue()).impl.saver).saveState();
            if (!save.isEmpty()) {
                bundle.putBundle(str, save);
            }
        }
        this.restored = false;
        return bundle;
    }

    public void restoreStateIfNeeded() {
        if (!this.restored) {
            Bundle consumed = this.lifecycleOwner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle merged = BundleHelper.bundleOf(new Pair[0]);
            Bundle bundle = this.restoredState;
            if (bundle != null) {
                merged.putAll(bundle);
            }
            if (consumed != null) {
                // Consumed entries are added after the existing ones and win on duplicate keys.
                merged.putAll(consumed);
            }
            this.restoredState = merged;
            this.restored = true;
            // Forces the lazily created view model into existence.
            HandlesViewModel handles = (HandlesViewModel) this.handlesProvider.getValue();
        }
    }
}
