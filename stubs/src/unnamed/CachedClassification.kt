// Stand-in for the cached smart-selection result: the text, the classified span and the classification.
package unnamed

import android.view.textclassifier.TextClassification
import androidx.compose.ui.text.TextRange

data class CachedClassification(
    val text: CharSequence,
    val range: TextRange,
    val result: TextClassification,
)
