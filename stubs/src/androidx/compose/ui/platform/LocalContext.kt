// Stand-in for Android Compose's LocalContext, which Compose Desktop does not serve.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<android.content.Context> { error("CompositionLocal LocalContext not present") }
