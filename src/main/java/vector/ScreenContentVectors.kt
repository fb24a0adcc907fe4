// Declarations app.ui.ScreenContentLambda (R8-merged composable lambdas) reaches under these names: ui-graphics' ImageVector builder
// and path builder, forwarding to the real ones (Dp built from the float sizes).
package vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.dispatch.ColorStop

/** A built ImageVector. */
class IconData(@JvmField val imageVector: ImageVector)

/** ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight); tint, blend mode and auto-mirror keep their defaults (mask). */
class ImageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /** builder.build(). */
    fun build(): IconData = IconData(builder.build())

    companion object {
        /** builder.addPath(pathData, fill = SolidColor(fill's colour)). */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, pathData: List<PathNode>, fill: ColorStop) {
            builder.builder.addPath(pathData, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}

/** PathBuilder(); nodes is its node list, which grows as the path is built. */
class PathBuilder(unused: Int, unusedFlag: Boolean) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    @JvmField val nodes: List<PathNode> = builder.nodes

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }

    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }

    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx) }

    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy) }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { builder.reflectiveCurveTo(x1, y1, x2, y2) }

    fun close() { builder.close() }
}

object VectorDefaults {
    /** DefaultFillType (PathFillType.NonZero), as its int value. */
    @JvmField val DefaultAlpha: Int = DefaultFillType.hashCode()
}
