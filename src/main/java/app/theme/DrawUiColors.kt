// Colours the drawing and split-tunnel pieces in app.draw name: the app's colour tokens (ColorUtils,
// AppColorTokens) as Compose Colors, or packed where the code passes a Long.
package app.theme

import androidx.compose.ui.graphics.Color

/** ColorUtils.errorContainer as a Color. */
val errorContainer: Color = Color(ColorUtils.errorContainer.toULong())

/** ColorUtils.inverseOnSurface as a Color. */
val inverseOnSurface: Color = Color(ColorUtils.inverseOnSurface.toULong())

/** The accent of controls (focused borders): AppColorTokens.accentBlue. */
val AccentColor: Color = Color(AppColorTokens.accentBlue.toULong())

/** The accent of emphasised text: AppColorTokens.accentBlue. */
val AccentTextColor: Color = Color(AppColorTokens.accentBlue.toULong())

/** Packed colours of the drawn marks. */
object Palette {
    /** The thin translucent ring around a mark: AppColorTokens.cardWhite. */
    @JvmField val ringColor: Long = AppColorTokens.cardWhite
}
