package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app palette that the Java composables read through [LocalAppPalette], as packed colour values:
 * c accent, d dimmed, g card background, h text, i muted text, and the success and error colours.
 */
class AppPalette(
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val successColor: Long,
    @JvmField val errorColor: Long,
) {
    companion object {
        fun from(scheme: ColorScheme) = AppPalette(
            scheme.primary.packed(),
            scheme.outline.packed(),
            scheme.surfaceVariant.packed(),
            scheme.onSurface.packed(),
            scheme.onSurfaceVariant.packed(),
            Color(0xFF19D26B).packed(),
            colorRed.packed(),
        )
    }
}

private fun Color.packed() = value.toLong()

// The palette the Java bodies read; MainActivity provides one made from its colour scheme.
@JvmField
val LocalAppPalette = staticCompositionLocalOf { AppPalette.from(darkColorScheme()) }
