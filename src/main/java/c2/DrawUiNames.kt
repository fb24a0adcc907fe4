// Forwarding declarations: the minified names under which the canvas lambdas reach Compose's
// DrawScope API (androidx.compose.ui.graphics.drawscope). Sizes, offsets and colours travel packed in a Long
// as in the calling code; an Int "mask" is the $default mask (a set bit takes that parameter's
// default, counted over the real function's parameters).
package c2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/** DrawScope. */
typealias g_2 = DrawScope

/** DrawScope.size, packed. */
fun DrawScope.c(): Long = size.packedValue

/** DrawScope.center, packed. */
fun DrawScope.M(): Long = center.packedValue

/** Dp.toPx(): [dp] density-independent pixels in pixels. */
fun Density.u(dp: Float): Float = dp.dp.toPx()

/** Dp.toPx() for a whole number of dp. */
fun Density.u(dp: Int): Float = dp.dp.toPx()

/** DrawScope.drawContext. */
fun DrawScope.y(): DrawContext = drawContext

/** DrawContext.canvas. */
fun DrawContext.R(): Canvas = canvas

/** Canvas.saveLayer(bounds, paint). */
fun Canvas.c(bounds: Rect, paint: Paint) = saveLayer(bounds, paint)

/** Canvas.restore(). */
fun Canvas.l() = restore()

/** Stroke(width, miter, cap, join); cap and join by their index (Butt/Round/Square, Miter/Round/Bevel). */
fun l_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width = if (mask and 1 != 0) 0f else width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    join = if (mask and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
)

/** FilterQuality by its index (None, Low, Medium, High). */
private fun filterQuality(index: Int): FilterQuality =
    listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[index]

/** The DrawScope calls with default arguments. */
object e_2 {
    /** drawCircle(brush, radius, center). */
    @JvmStatic
    fun c(scope: DrawScope, brush: Brush, radius: Float, center: Long, mask: Int) = scope.drawCircle(
        brush,
        if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
        if (mask and 4 != 0) scope.center else Offset(center),
    )

    /** drawCircle(color, radius, center, alpha, style); blend mode always the default. */
    @JvmStatic
    fun d(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
        scope.drawCircle(
            Color(color.toULong()),
            if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
            if (mask and 4 != 0) scope.center else Offset(center),
            if (mask and 8 != 0) 1f else alpha,
            if (mask and 16 != 0 || style == null) Fill else style,
        )

    /** drawImage(image, srcOffset, srcSize = the image's, dstOffset, dstSize, alpha, colorFilter, filterQuality). */
    @JvmStatic
    fun e(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, dstOffset: Long, dstSize: Long, alpha: Float,
        colorFilter: ColorFilter?, filterQuality: Int, mask: Int,
    ) {
        val srcSize = IntSize(image.width, image.height)
        scope.drawImage(
            image,
            if (mask and 2 != 0) IntOffset.Zero else IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()),
            srcSize,
            if (mask and 8 != 0) IntOffset.Zero else IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()),
            if (mask and 16 != 0) srcSize else IntSize((dstSize shr 32).toInt(), dstSize.toInt()),
            if (mask and 32 != 0) 1f else alpha,
            Fill,
            if (mask and 128 != 0) null else colorFilter,
            filterQuality = if (mask and 512 != 0) DrawScope.DefaultFilterQuality else filterQuality(filterQuality),
        )
    }

    /** drawRect(brush, topLeft, size, alpha); the area right of and below topLeft by default. */
    @JvmStatic
    fun j(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        scope.drawRect(
            brush,
            origin,
            if (mask and 4 != 0) androidx.compose.ui.geometry.Size(scope.size.width - origin.x, scope.size.height - origin.y)
            else androidx.compose.ui.geometry.Size(size),
            if (mask and 8 != 0) 1f else alpha,
            if (mask and 16 != 0 || style == null) Fill else style,
        )
    }
}
