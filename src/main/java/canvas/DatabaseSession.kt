// Declaration for a DrawContext as CircularProgressDrawer transforms it (the inline
// body of DrawScope.withTransform): save keeps the size and the canvas state, holder carries the
// transform, util.NodeUpdater.restore puts both back.
package canvas

import androidx.compose.ui.graphics.drawscope.DrawContext
import app.ui.render.RegionHolder

class DatabaseSession(@JvmField val context: DrawContext) {
    /** The holder whose rotate() goes to the context's DrawTransform. */
    @JvmField val holder = RegionHolder(0).also { it.value = context.transform }

    /** canvas.save(); returns the packed size to restore. */
    fun save(): Long {
        context.canvas.save()
        return context.size.packedValue
    }

    /** The transform block's start (nothing to do: the transform is applied through holder). */
    fun transform(): DatabaseSession = this

    fun begin() {}
}
