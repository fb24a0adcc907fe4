// Declarations for the ui-unit pieces LayoutHelpers names under invented names. Their
// real counterparts (Density, TextUnit, Constraints, Size, Offset) are value classes with internal
// packing or hyphenated JVM names, so these work on the packed longs the Java passes.
package unit

/** A Density: dp to px, sp to dp, and its font scale. */
interface ActivityKey {
    fun dpToPx(dp: Float): Float

    fun dpToPxRaw(dp: Float): Float

    fun spToDp(sp: Long): Float

    fun getFontScale(): Float
}

/**
 * Layout constraints (minWidth, maxWidth, minHeight, maxHeight) packed as four 16-bit fields; mask bits 2
 * and 8 leave maxWidth and maxHeight unbounded (0xffff), as Constraints' defaults do.
 */
object ConstraintsFactory {
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val maxW = if (mask and 2 != 0) 0xffff else maxWidth
        val maxH = if (mask and 8 != 0) 0xffff else maxHeight
        return (minWidth.toLong() shl 48) or ((maxW.toLong() and 0xffff) shl 32) or
            ((minHeight.toLong() and 0xffff) shl 16) or (maxH.toLong() and 0xffff)
    }
}

/** A packed Size (width and height as float bits). */
object PackedSize {
    @JvmField val Companion = androidx.compose.ui.geometry.Size.Companion

    @JvmStatic fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic fun height(size: Long): Float = Float.fromBits(size.toInt())
}

/** Packs two floats (x, y) as an Offset does. */
object StringResources {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** A packed TextUnit's type (high word) and value (low word, float bits). */
object TextUnitPacking {
    @JvmStatic fun type(unit: Long): Long = unit and 0xff00000000L

    @JvmStatic fun value(unit: Long): Float = Float.fromBits(unit.toInt())
}

/** TextUnitType on its packed form. */
object TextUnitType {
    @JvmField val Companion = androidx.compose.ui.unit.TextUnitType.Companion

    @JvmStatic fun matches(a: Long, b: Long): Boolean = a == b
}

object UnitChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
