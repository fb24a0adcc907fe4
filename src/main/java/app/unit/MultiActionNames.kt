// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: packed-size helpers.
package app.unit

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.roundToIntSize

object PackedSize {
    /** Packed IntSize a == b. */
    fun matches(a: Long, b: Long): Boolean = a == b
}

object SizeConversions {
    /** size.roundToIntSize(), packed: width in the high 32 bits, height in the low 32. */
    fun roundToIntSize(size: Size): Long = size.roundToIntSize().let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}
