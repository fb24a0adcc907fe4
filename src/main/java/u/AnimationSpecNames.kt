// Compose animation-core API under the minified names app.ui.AnimationSequence uses:
// Animatable, d_2.v = tween(durationMillis, easing = easing), z_2 = the standard easings.
package u

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>

object d_2 {
    /** tween(durationMillis, easing = easing); mask 2 leaves delayMillis at its default. */
    @Suppress("UNUSED_PARAMETER")
    fun v(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)
}

object z_2 {
    /** FastOutSlowInEasing. */
    @JvmField val a: Easing = FastOutSlowInEasing

    /** LinearOutSlowInEasing (next in animation-core's declaration order). */
    @JvmField val b: Easing = LinearOutSlowInEasing
}

