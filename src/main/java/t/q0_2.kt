// animation's enter/exit transitions under the minified names app.ui.TextFieldIconsContent
// calls: a = expandIn, b = fadeIn, c = fadeOut, d = shrinkOut. The specs come from a1.z6_2.o as Any.
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
object q0_2 {
    /** expandIn(spec, expandFrom). */
    @JvmStatic fun a(spec: Any, expandFrom: Alignment): EnterTransition =
        expandIn(spec as FiniteAnimationSpec<IntSize>, expandFrom)

    /** fadeIn(spec); mask 2 keeps the initial alpha's default. */
    @JvmStatic fun b(spec: Any, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    /** fadeOut(spec); mask 2 keeps the target alpha's default. */
    @JvmStatic fun c(spec: Any, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)

    /** shrinkOut(spec, shrinkTowards). */
    @JvmStatic fun d(spec: Any, shrinkTowards: Alignment): ExitTransition =
        shrinkOut(spec as FiniteAnimationSpec<IntSize>, shrinkTowards)
}
