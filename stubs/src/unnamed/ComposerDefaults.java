// Stand-in for Compose's Composer.Empty marker holder (R8 name uo).
package unnamed;

public final class ComposerDefaults {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
