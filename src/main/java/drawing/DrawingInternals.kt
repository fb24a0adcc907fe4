// Declarations for the draw-scope pieces CircularProgressDrawer uses: a wrapper over
// Compose's DrawScope (its size, centre and toPx, with hyphenated JVM names) and a Stroke holder.
package drawing

import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import canvas.DatabaseSession

class DrawScope(@JvmField val scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
    /** DrawScope.size, packed. */
    fun packedSize(): Long = scope.size.packedValue

    /** DrawScope.center, packed. */
    fun center(): Long = scope.center.packedValue

    /** value.dp.toPx(). */
    fun toPx(value: Float): Float = with(scope) { value.dp.toPx() }

    /** The draw context's canvas session. */
    fun drawContext(): DatabaseSession = DatabaseSession(scope.drawContext)

    companion object {
        @JvmStatic fun of(scope: Any): DrawScope = DrawScope(scope as androidx.compose.ui.graphics.drawscope.DrawScope)
    }
}

/** A stroke draw style. */
class StrokeStyle(@JvmField val stroke: Stroke)
