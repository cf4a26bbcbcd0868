// Stand-in for the target type of WidgetUpdater.noop.
package unnamed;

public final class RangeTarget {
}
