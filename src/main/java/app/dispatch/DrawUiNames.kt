// Forwarding declarations: graphics values (androidx.compose.ui.graphics) under the minified names the
// drawing code in app.draw uses; a colour travels packed in a Long.
package app.dispatch

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape

/** Graphics values. */
object s0_2 {
    /** RectangleShape. */
    @JvmField val b: Shape = RectangleShape

    /** Color(argb), packed. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
}

/** Shadow(Color(color), Offset(offset), blurRadius). */
fun x1_2(color: Long, offset: Long, blurRadius: Float): Shadow = Shadow(Color(color.toULong()), Offset(offset), blurRadius)
