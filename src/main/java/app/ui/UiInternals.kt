// Declarations for the library-internal names the copies in app.ui use: R8 lambda classes
// (gesture callbacks over a controller state, a list item) and a drawing helper forwarding to
// Compose's DrawScope.drawArc.
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import drawing.DrawScope
import drawing.StrokeStyle

/** The controller state the gesture handlers act on (a state, as app.ui.state.RenderNode2). */
interface RenderNode2 : app.ui.state.RenderNode2

/** A list item with its count, size and a flag (built by ListItemFactory). */
class ListItem(@JvmField val itemCount: Int, @JvmField val itemSize: Int, @JvmField val flag: Boolean)

/** Draws an arc (DrawScope.drawArc without its centre) with a stroke. */
object Drawer {
    @JvmStatic fun drawArc(scope: DrawScope, startAngle: Float, sweepAngle: Float, color: Long, stroke: StrokeStyle) {
        scope.scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, false, style = stroke.stroke)
    }
}

/** A tap callback over a controller state (onLongPress/onTap of detectTapGestures). */
class TapHandler(@JvmField val kind: Int, @JvmField val controller: RenderNode2) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}

/** A tap callback over a controller state (onTap of detectTapGestures). */
class Entity(@JvmField val kind: Int, @JvmField val controller: RenderNode2) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}

/** A drag-start callback over a controller state (onDragStart of detectDragGestures). */
class ScrollHandler(@JvmField val controller: RenderNode2, @JvmField val extra: Any?, @JvmField val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}

/** A drag callback over a controller state (onDrag of detectDragGestures). */
class DragHandler(@JvmField val kind: Int, @JvmField val controller: RenderNode2) :
    (androidx.compose.ui.input.pointer.PointerInputChange, Offset) -> Unit {
    override fun invoke(change: androidx.compose.ui.input.pointer.PointerInputChange, delta: Offset) {}
}
