// Stand-in for Compose UI's ViewConfiguration as the LayoutNode setter receives it (R8 name a82).
package unnamed;

public class a82 {
}
