// Stand-in for Compose UI's SubcomposeLayoutState.PrecomposedSlotHandle (R8 name ot1).
package unnamed;

public interface ot1 {
    /** dispose */
    void a();
}
