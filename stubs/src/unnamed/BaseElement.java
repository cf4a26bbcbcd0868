// Stand-in for BaseState's supertype (an empty R8 leftover).
package unnamed;

public abstract class BaseElement {
}
