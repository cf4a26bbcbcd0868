// Stand-in for androidx.lifecycle's SavedStateHandle: impl.saver is the provider that saves it.
package unnamed;

public final class StateHandle {
    public final Impl impl;

    public StateHandle(StateSaver saver) {
        this.impl = new Impl(saver);
    }

    public static final class Impl {
        public final Object saver;

        public Impl(Object saver) {
            this.saver = saver;
        }
    }
}
