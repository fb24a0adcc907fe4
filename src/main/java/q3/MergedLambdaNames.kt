// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-unit's TextUnit, TextUnitType and IntSize, with the helpers R8 merged beside them.
package q3

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnitType

typealias d0_2 = TextUnitType
typealias w_2 = IntSize

object f_2 {
    /** value.coerceIn(min, max). */
    fun q(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** value.coerceIn(min, max). */
    fun r(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/** A size in the unit package, boxed from its packed value (stand-in). */
class q_2(@JvmField val a: Long)

object r_2 {
    /** The packed size, as is. */
    fun O(size: Long): Long = size
}

object j_2 {
    /** compose-runtime's source-information trace of a slot (its group's frames); the tooling data is not in the build. */
    fun I(reader: Any?, group: Int, slot: Int?): List<Any?> = emptyList()
}
