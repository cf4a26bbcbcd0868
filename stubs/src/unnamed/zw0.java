// Stand-in for Compose foundation's MutableInteractionSource as ComposedClickable remembers one (R8 name zw0).
package unnamed;

public final class zw0 {
}
