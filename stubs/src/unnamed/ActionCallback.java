// Stand-in for the action function an AccessibilityAction carries.
package unnamed;

public interface ActionCallback extends kotlin.Function<Boolean> {
}
