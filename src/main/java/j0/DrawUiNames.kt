// Forwarding declarations: foundation's shapes (androidx.compose.foundation.shape) under the minified names the
// decompiled code uses.
package j0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape. */
    @JvmField val a: Shape = CircleShape

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
