// Stand-in for Compose UI's semantics AccessibilityAction (label and action; om case 27 merges them).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Drag {
    public final String label;
    public final ActionCallback action;

    public Drag(String label, ActionCallback action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Drag)) {
            return false;
        }
        Drag drag = (Drag) other;
        return Intrinsics.areEqual(label, drag.label) && Intrinsics.areEqual(action, drag.action);
    }

    @Override
    public int hashCode() {
        return (label != null ? label.hashCode() : 0) * 31 + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + label + ", action=" + action + ')';
    }
}
