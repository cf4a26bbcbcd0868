// Stand-in for Compose's Shape where om case 21 (the Shape semantics property) and TestRunContent pass one.
package unnamed;

public interface StateHolder extends androidx.compose.ui.graphics.Shape {
}
