// Stand-in for Compose foundation's Indication as ComposedClickable (a clickable's composed body) passes it.
package unnamed;

public interface ScrollableSource {
}
