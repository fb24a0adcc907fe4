// An R8-merged holder class, reached under this one name by unrelated library copies: SemanticsNodes
// keeps a clip Region in it (kind 3), CircularProgressDrawer rotates a draw transform through it,
// SplittingIterator reads a splitter's separator from it. Each member serves one of them.
package app.ui.render

import android.graphics.Rect
import android.graphics.Region
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

class RegionHolder(@JvmField val kind: Int) {
    /** Kind 3: the Region (android.graphics.Region) being clipped. */
    @JvmField var value: Any? = if (kind == 3) Region() else null

    /** A splitter's separator matcher. */
    @JvmField var separator: Any? = null

    /** Region.set(rect) on the held Region; rect is an android.graphics.Rect or a q3.u_2.Bounds. */
    fun setRect(rect: Any) {
        (value as Region).set(if (rect is q3.u_2.Bounds) Rect(rect.a, rect.b, rect.c, rect.d) else rect as Rect)
    }

    /** DrawTransform.rotate(degrees, pivot) on the held transform; pivot is a packed Offset. */
    fun rotate(degrees: Float, pivot: Long) {
        (value as DrawTransform).rotate(degrees, Offset(pivot))
    }
}
