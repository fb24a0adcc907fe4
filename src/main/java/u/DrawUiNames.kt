// Forwarding declarations: the minified names under which the drawing lambdas reach Compose's
// animation API (androidx.compose.animation.core).
package u

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** An Animatable of Float, as Animatable(0f) makes. */
typealias c_2 = Animatable<Float, AnimationVector1D>

/** Animatable.value. */
fun Animatable<*, *>.d(): Any? = value
