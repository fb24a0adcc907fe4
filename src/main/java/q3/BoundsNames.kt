// Rect conversions app.semantics.SemanticsNodes calls under minified names: u_2.v rounds a
// geometry Rect to int bounds (a left, b top, c right, d bottom), t_2 is the int rect of a visible region.
package q3

import androidx.compose.ui.geometry.Rect
import kotlin.math.roundToInt

object u_2 {
    class Bounds(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

    /** rect rounded to int bounds. */
    @JvmStatic fun v(rect: Rect): Bounds =
        Bounds(rect.left.roundToInt(), rect.top.roundToInt(), rect.right.roundToInt(), rect.bottom.roundToInt())
}

/** An int rectangle (IntRect's fields). */
class t_2(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
