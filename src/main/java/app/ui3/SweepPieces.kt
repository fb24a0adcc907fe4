package app.ui3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.theme.ColorUtils

/** The side of the square the mark's canvas is laid out in (the launch mark's). */
val canvasBaseSize: Dp = LaunchLogoSize

/** The shine band's glow colour (ColorUtils.preferredForeground), packed. */
val shineColor: Long = ColorUtils.preferredForeground

/**
 * Draws [base] into [size] (packed IntSize), then [overlay] over it with alpha [fill] and [tint] while [fill]
 * is above zero, as the launch screen draws its mark and wordmark.
 */
fun drawProgressImage(scope: DrawScope, base: ImageBitmap, size: Long, fill: Float, overlay: ImageBitmap, tint: ColorFilter) {
    val dstSize = IntSize((size shr 32).toInt(), size.toInt())
    scope.drawImage(base, dstSize = dstSize, filterQuality = FilterQuality.High)
    if (fill > 0f) {
        scope.drawImage(overlay, dstSize = dstSize, alpha = fill, colorFilter = tint, filterQuality = FilterQuality.High)
    }
}

/**
 * The shine band: [brush] over the rectangle at ([left], [top]) of [width] by [height], moved [shift] pixels
 * across and slanted by [sign] (a negative sign mirrors the slant).
 */
class ShineBand(
    private val shift: Float,
    private val sign: Float,
    private val brush: Brush,
    private val left: Float,
    private val top: Float,
    private val width: Float,
    private val height: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.translate(left = shift) {
            rotate(degrees = 20f * sign) {
                drawRect(brush, Offset(left, top), Size(width, height))
            }
        }
    }
}
