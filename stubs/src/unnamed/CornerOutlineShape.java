// Stand-in for Compose foundation's CornerBasedShape, ClickableSurfaceShape's base shape.
package unnamed;

public interface CornerOutlineShape extends OutlineShape {
}
