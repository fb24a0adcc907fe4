// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: the
// window-insets rulers (stand-ins: ui keeps them internal) and coordinate helpers.
package app.measure

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import app.layout.RulerScope

object CoordinateUtils {
    /** coordinates.boundsInRoot().size. */
    fun boundsSize(coordinates: LayoutCoordinates): Size = coordinates.boundsInRoot().size
}

/** One insets type's rulers: the current and the maximum insets. */
interface InsetsTypeImpl {
    val current: Any?
    val maximum: Any?
}

/** One insets type's values: current, source, target and maximum insets, and whether they animate. */
interface InsetsValues {
    val currentInsets: Any?
    val isAnimating: State<Boolean>
    val sourceRuler: Any?
    val sourceInsets: Any?
    val targetRuler: Any?
    val targetInsets: Any?
    val maximumInsets: Any?
}

/** Insets as the rulers read them: provideTo sets ruler's sides in scope from these insets, offset by (x, y). */
interface RulerInsets {
    fun provideTo(scope: RulerScope, ruler: Any?, x: Int, y: Int)
}

object InsetRulers {
    /** The insets types that have rulers (InsetsTypeImpl); none are registered here. */
    @JvmField val types: List<Any?> = emptyList()

    /** Provides ruler's sides from insets (a RulerInsets), offset by (x, y). */
    fun provideInsets(scope: RulerScope, ruler: Any?, insets: Any?, x: Int, y: Int) =
        (insets as RulerInsets).provideTo(scope, ruler, x, y)
}
