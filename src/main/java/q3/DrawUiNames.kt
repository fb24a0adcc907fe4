// Forwarding declaration: the geometry Rect factory under the minified name the calling code calls.
package q3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object x_2 {
    /** Rect(offset, size), both packed. */
    @JvmStatic fun c(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}

/** TextUnit. */
typealias b0_2 = androidx.compose.ui.unit.TextUnit

