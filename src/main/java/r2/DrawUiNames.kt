// Forwarding declaration: the layout-coordinates transform (androidx.compose.ui.layout) under the minified name
// ActionHandler calls; the matrix comes as its float values.
package r2

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.Modifier

object d0_2 {
    /** The root of [coordinates], to transform from. */
    @JvmStatic fun h(coordinates: LayoutCoordinates): RootTransform = RootTransform(coordinates.findRootCoordinates())

    /** modifier.layoutId(id) (LayoutIdKt's layoutId, merged here by R8). */
    @JvmStatic fun l(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
}

/** Transforms into [root]'s coordinates. */
class RootTransform(private val root: LayoutCoordinates) {
    /** root.transformFrom(source, Matrix(values)): [values] become the transform from [source] to the root. */
    fun P(source: LayoutCoordinates, values: FloatArray) = root.transformFrom(source, Matrix(values))
}
