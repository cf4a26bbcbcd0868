// Stand-in for Compose foundation's gestures.Orientation (R8 name p31).
package unnamed;

public enum p31 {
    Vertical,
    Horizontal
}
