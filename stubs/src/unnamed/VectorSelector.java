// Stand-in for Compose animation-core's VectorizedAnimationSpec value/velocity lookups, as WidgetUpdater implements them.
package unnamed;

public interface VectorSelector {
    AnimVector selectByTime(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector velocity);

    AnimVector selectLast(long playTimeNanos, AnimVector initial, AnimVector target, AnimVector velocity);
}
