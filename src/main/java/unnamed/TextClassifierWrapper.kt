/*
 * Classifies a text range with a platform TextClassifier and keeps the last text, range and result
 * in Compose state. A repeat request for the same text and range returns without classifying. The
 * mutex is held only while the cache is checked and while it is written. The classifyText call
 * runs outside it. Locales for the request come from userLocales when given, else from the current
 * default.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import kotlinx.coroutines.sync.Mutex

class TextClassifierWrapper(
    val config: ClassifierConfig,
    val context: Context,
    val source: ClassifierSource,
    val userLocales: androidx.compose.ui.text.intl.LocaleList?,
) : TextClassificationSupport {
    var classifier: TextClassifier? = null
    val mutex = Mutex()
    val cacheState = mutableStateOf<CachedClassification?>(null)
    val lock = Any()

    suspend fun classifyTextCached(text: CharSequence, key: TextRange, classifier: TextClassifier) {
        mutex.lock()
        try {
            cacheState.value?.let { cached ->
                if (key == cached.range && text == cached.text) {
                    // Returning inside try still runs finally, so the mutex is released.
                    return
                }
            }
        } finally {
            mutex.unlock(null)
        }

        val start = key.start
        val end = key.end
        val request = TextClassification.Request.Builder(text, start, end)
            .setDefaultLocales(buildLocaleList())
            .build()

        val result = classifier.classifyText(request)
        mutex.lock()
        try {
            cacheState.value = CachedClassification(text, key, result)
        } finally {
            mutex.unlock(null)
        }
    }

    fun buildLocaleList(): LocaleList {
        // Each Compose locale is mapped to its platform Locale, keeping the order.
        return userLocales?.let { locales ->
            LocaleList(
                *locales.map { it.platformLocale }.toTypedArray()
            )
        } ?: run {
            // Only the first current locale is used as the fallback.
            val defaultLocale = androidx.compose.ui.text.intl.LocaleList.current[0].platformLocale
            LocaleList(defaultLocale)
        }
    }
}
