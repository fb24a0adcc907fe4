package theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorUtils

/** This colour as a background: [foreground] blended until it reaches [minRatio] contrast (ColorUtils.ensureContrastWithDefault). */
fun Color.luminanceNudged(foreground: Color, minRatio: Float): Color =
    Color(ColorUtils.ensureContrastWithDefault(value.toLong(), foreground.value.toLong(), minRatio).toULong())
