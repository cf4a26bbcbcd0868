// Stand-in for the value the LayoutNode setter in om case 8 compares before remeasuring (R8 name kl0).
package unnamed;

public class kl0 {
}
