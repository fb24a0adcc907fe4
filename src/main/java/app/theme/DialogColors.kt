// The app colours and contrast helper the app.ads.consent.DialogButtonContent names, over the
// app's colour tokens and ColorUtils: PrimaryColor is the accent blue, SuccessColor the accent green.
package app.theme

import androidx.compose.ui.graphics.Color

/** The app's primary accent (AppColorTokens.accentBlue). */
val PrimaryColor: Color = Color(AppColorTokens.accentBlue.toULong())

/** The app's success colour (AppColorTokens.accentGreen). */
val SuccessColor: Color = Color(AppColorTokens.accentGreen.toULong())

/** [foreground], nudged until it reaches [minRatio] contrast on [background] (ColorUtils.ensureContrastWithDefault). */
fun ensureContrast(background: Color, foreground: Color, minRatio: Float): Color =
    Color(ColorUtils.ensureContrastWithDefault(background.value.toLong(), foreground.value.toLong(), minRatio).toULong())
