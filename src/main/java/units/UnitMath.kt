// Small ui-unit/ui-geometry helpers EffectDispatcher calls under invented names.
package units

import geometry.RoundedRect

object Dimension {
    /** Dp equality on the raw values. */
    @JvmStatic fun same(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}

object ShapeMath {
    /** Whether all four corners share the top-left radius (RoundRect.isSimple). */
    @JvmStatic fun isSimple(rect: RoundedRect): Boolean = rect.topLeftRadius == rect.topRightRadius &&
        rect.topLeftRadius == rect.bottomRightRadius && rect.topLeftRadius == rect.bottomLeftRadius

    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object SizeConversions {
    /** An IntSize (packed ints) as a Size (packed float bits). */
    @JvmStatic fun toSize(intSize: Long): Long {
        val w = (intSize shr 32).toInt().toFloat()
        val h = intSize.toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
