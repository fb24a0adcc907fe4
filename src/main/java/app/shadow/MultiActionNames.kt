// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.shadow

import androidx.compose.ui.graphics.Shape

/** Modifier.shadow's element (internal; stand-in): elevation, shape, clip and the packed shadow colours. */
interface ShadowSpec {
    val elevation: Float
    val shape: Shape
    val clip: Boolean
    val ambientColor: Long
    val spotColor: Long
}
