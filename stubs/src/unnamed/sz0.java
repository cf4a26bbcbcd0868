// Stand-in for Compose UI's autoInvalidateUpdatedNode (R8 name sz0.c).
package unnamed;

public final class sz0 {
    /** Invalidates an attached node after its composition locals changed; nothing is drawn or measured here. */
    public static void c(ModifierNode node) {
    }
}
