// Stand-in for the classifier TextClassificationJob calls: offset is a TextRange packed as start shl 32 or end.
package unnamed

import android.view.textclassifier.TextClassifier

interface TextSource {
    suspend fun classify(text: CharSequence, offset: Long, classifier: TextClassifier)
}
