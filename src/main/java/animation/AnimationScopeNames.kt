// Animation-core pieces as EffectDispatcher (kind 2, an animate() block) uses them:
// Converters.floatConverter is Float.VectorConverter; AnimationScope keeps its value state and velocity
// vector (animation-core's own AnimationScope keeps the value state internal).
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State

object Converters {
    @JvmField val floatConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

class AnimationScope(@JvmField val valueState: State<Any?>, @JvmField val velocityVector: AnimationVector1D)

/** The R8 lambda class that only draws the content (ContentDrawScope.drawContent). */
class DrawContentAction(@JvmField val kind: Int)
