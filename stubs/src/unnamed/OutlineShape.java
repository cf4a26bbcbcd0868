// Stand-in for Compose's graphics.Shape as ClickableSurfaceShape holds one per interaction state.
package unnamed;

public interface OutlineShape extends androidx.compose.ui.graphics.Shape {
}
