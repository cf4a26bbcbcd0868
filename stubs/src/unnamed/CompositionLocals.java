// Stand-in for Compose runtime's CompositionLocalMap as read by the node setter in om case 8.
package unnamed;

public interface CompositionLocals extends gp {
    /** The value held for key, or the key's default. */
    Object get(ValueKey key);
}
