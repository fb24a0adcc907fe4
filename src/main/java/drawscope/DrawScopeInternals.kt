// ui-graphics' CanvasDrawScope internals as EffectDispatcher (kind 4) draws a border into a
// cached bitmap with them: the draw parameters, the draw context, the default-argument draw calls and the
// two draw styles. Sizes and offsets are packed longs (float bits).
package drawscope

import graphics.ImageCanvas
import transform.TransformImpl

class DrawParams {
    @JvmField var density: Any? = null
    @JvmField var layoutDirection: Any? = null
    @JvmField var canvas: Any? = null
    @JvmField var size: Long = 0L

    fun size(): Long = size
}

class DrawContextImpl(private val params: DrawParams) {
    @JvmField val transform: Any = TransformImpl()

    fun canvas(): ImageCanvas = params.canvas as ImageCanvas

    fun currentSize(): Long = params.size

    fun updateSize(size: Long) {
        params.size = size
    }
}

class CanvasScope {
    @JvmField val params = DrawParams()
    @JvmField val context = DrawContextImpl(params)

    fun size(): Long = params.size

    fun center(): Long {
        val w = Float.fromBits((params.size shr 32).toInt()) / 2
        val h = Float.fromBits(params.size.toInt()) / 2
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}

object DrawDefaults {
    @JvmStatic fun drawRect(scope: CanvasScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {}

    @JvmStatic fun drawPath(scope: CanvasScope, path: Any?, brush: Any?, alpha: Float, style: Any?, mask: Int) {}
}

class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, @JvmField val mask: Int)

object FillStyle {
    @JvmField val instance = FillStyle
}
