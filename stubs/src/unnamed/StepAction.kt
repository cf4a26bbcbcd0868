// Stand-ins for the animation TextClassificationJob.classifyPacket runs: its per-frame step (R8-merged lambda), state, unit and animate call.
package unnamed

class StepAction(
    val state: StepState,
    val owner: PacketDispatcher,
    val unit: TextClassifyingUnit,
    val kind: Int,
)

/** The state the step writes each frame's value into. */
interface StepState

/** The unit classifyPacket is given. */
interface TextClassifyingUnit

/** Runs the animation from initial towards target, calling step per frame; its body is not in these fragments, so it ends at once. */
suspend fun animateValue(initial: Any?, target: Any?, step: StepAction) {
}
