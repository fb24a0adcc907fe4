// ui-geometry pieces on their packed forms, as EffectDispatcher uses them: a packed offset,
// a rounded rect (left, top, right, bottom and four packed corner radii), and Size.minDimension.
package geometry

class PackedOffset(@JvmField val packed: Long)

class RoundedRect(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long,
) {
    fun width(): Float = right - left

    fun height(): Float = bottom - top
}

object SizeMath {
    /** min(width, height) of a packed Size. */
    @JvmStatic fun minDimension(size: Long): Float = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}
