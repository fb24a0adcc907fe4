// Declarations: two outlines the calling Java code calls under util.NodeUpdater.
package util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import canvas.DatabaseSession

object NodeUpdater {
    /** The end of DrawScope.withTransform: canvas.restore() and the saved size back. */
    @JvmStatic fun restore(session: DatabaseSession, savedSize: Long) {
        session.context.canvas.restore()
        session.context.size = Size(savedSize)
    }

    /** (hash + Color(color).hashCode()) * multiplier, the hash fold a data class's hashCode runs. */
    @JvmStatic fun hashCombine(color: Long, hash: Int, multiplier: Int): Int = (hash + Color(color.toULong()).hashCode()) * multiplier
}
