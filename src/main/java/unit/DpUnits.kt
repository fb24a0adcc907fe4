// Forwarding declarations: sp TextUnits (Int.sp, Double.sp) carried as longs for the calling Java code
// (TextUnit is a value class with an internal packing, so Java cannot build one). The long keeps
// TextUnit's own layout for sp: 1 in the high word, the value's float bits in the low word.
package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object DpUnits {
    private const val SP = 0x1_0000_0000L

    /** value.sp. */
    @JvmStatic fun fromInt(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** value.sp. */
    @JvmStatic fun fromDouble(value: Double): Long = SP or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    /** The sp TextUnit a value from fromInt/fromDouble stands for. */
    @JvmStatic fun toTextUnit(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp

    /** A TextUnit of [value] in [type] (its packed high word), packed the same way. */
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}
