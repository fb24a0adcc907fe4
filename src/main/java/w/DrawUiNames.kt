// Forwarding declaration: Modifier.background (androidx.compose.foundation) under the minified name the decompiled
// code calls; the colour comes packed in a Long.
package w

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object n_2 {
    /** modifier.background(Color(color), shape). */
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
