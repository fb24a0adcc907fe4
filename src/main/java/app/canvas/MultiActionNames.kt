// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.canvas

import androidx.compose.ui.graphics.Canvas

/** A draw context that owns a canvas (stand-in). */
interface CanvasDrawContext {
    val canvas: Canvas
}
