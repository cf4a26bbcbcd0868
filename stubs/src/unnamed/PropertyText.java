// Stand-in for the value type of a semantics property whose merge keeps the first value (om case 10).
package unnamed;

public final class PropertyText {
}
