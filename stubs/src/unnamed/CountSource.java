// Stand-in for Compose animation-core's VectorizedDurationBasedAnimationSpec delay and duration.
package unnamed;

public interface CountSource {
    int getDefault();

    int getZero();
}
