// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.layer

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/** ui-graphics' GraphicsLayer as its draw reads it (its clip path and draw are internal; stand-in). */
interface RenderLayer {
    val clip: Boolean
    val usesPathClip: Boolean
    val clipPath: Path?

    fun drawInto(scope: DrawScope)
}
