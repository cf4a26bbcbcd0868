// Stand-in for the Ref.ObjectRef that holds the window's MotionDurationScale (BackgroundTaskCoroutine variant 4 reads it).
package unnamed;

public final class CompositionRef {
    public Object element;
}
