/*
 * Stores an untyped source and sequence and casts them per call. classifyText treats them as
 * TextSource and CharSequence, while classifyPacket treats them as PacketDispatcher and StepState.
 * Calling the wrong method for the stored types throws ClassCastException.
 */
package unnamed

import android.view.textclassifier.TextClassifier

class TextClassificationJob(
    private val source: Any,
    private val offset: Long,
    private val sequence: Any,
) {

    suspend fun classifyText(classifier: TextClassifier) {
        (source as TextSource).classify(
            text = sequence as CharSequence,
            offset = offset,
            classifier = classifier
        )
    }

    suspend fun classifyPacket(unit: TextClassifyingUnit) {
        val owner = source as PacketDispatcher
        // The animation starts from the owner's scaled offset.
        animateValue(owner.scale(offset), null, StepAction(sequence as StepState, owner, unit, 4))
    }
}
