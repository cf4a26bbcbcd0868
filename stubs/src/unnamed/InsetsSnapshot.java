// Stand-in for androidx.core's WindowInsetsCompat: impl is its version-specific implementation.
package unnamed;

public final class InsetsSnapshot {
    public final Impl impl = new Impl();

    public static final class Impl {
        /** Readies the implementation for a builder that copies it; this stand-in keeps no platform insets. */
        public void prepare() {
        }
    }
}
