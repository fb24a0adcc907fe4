// Forwarding declarations: the minified names under which the drawing code reaches Compose's
// geometry API (androidx.compose.ui.geometry); sizes and offsets travel packed in a Long.
package z1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Offset. */
typealias e_2 = Offset

/** Offset.packedValue. */
val Offset.a: Long get() = packedValue

/** Size helpers. */
object k_2 {
    /** Size(packed).minDimension. */
    @JvmStatic fun b(size: Long): Float = Size(size).minDimension
}
