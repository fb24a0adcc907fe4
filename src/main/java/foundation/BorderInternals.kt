// foundation's BorderModifierNode pieces as EffectDispatcher (kind 4) and (kind 5) use them
// (internal to foundation): the node, its cache, the corner maths, the three draw actions and the scroll
// state's delta accumulator.
package foundation

import drawscope.CanvasScope
import graphics.ImageBitmapImpl
import graphics.ImageCanvas
import graphics.PathImpl

/** The shape whose outline the border follows. */
interface BorderShape {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: Any?, density: Any): Any
}

class BorderNode(@JvmField var width: Float, @JvmField var shape: BorderShape, @JvmField var brush: Any?) {
    @JvmField var cache: BorderCache? = null
}

class BorderCache {
    @JvmField var path: PathImpl? = null
    @JvmField var bitmap: ImageBitmapImpl? = null
    @JvmField var canvas: ImageCanvas? = null
    @JvmField var drawScope: CanvasScope? = null
}

object CornerMath {
    /** A packed corner radius (x and y as float bits) shrunk by [stroke], not below 0. */
    @JvmStatic fun shrink(stroke: Float, radius: Long): Long {
        val x = (Float.fromBits((radius shr 32).toInt()) - stroke).coerceAtLeast(0f)
        val y = (Float.fromBits(radius.toInt()) - stroke).coerceAtLeast(0f)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

class RectBorderDraw(@JvmField val brush: Any?, @JvmField val topLeft: Long, @JvmField val size: Long, @JvmField val style: Any)

class RoundedBorderDraw(
    @JvmField val fillArea: Boolean, @JvmField val brush: Any?, @JvmField val cornerRadius: Long,
    @JvmField val halfStroke: Float, @JvmField val strokeWidth: Float, @JvmField val topLeft: Long,
    @JvmField val size: Long, @JvmField val stroke: Any,
)

/** An int state read and written through functions. */
interface IntValue {
    fun intValue(): Int

    fun setIntValue(value: Int)
}

class ScrollDelegate(@JvmField val value: IntValue, @JvmField val maxState: IntValue) {
    @JvmField var accumulator = 0f
}

