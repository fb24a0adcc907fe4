// Names that ResumableTask (app.ui) cases 8 and 17 give compose-animation pieces: the Animatable it springs,
// the spec and spring() (forwarded), and the empty frame action a one-frame wait runs.
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

typealias Animator = Animatable<Float, AnimationVector1D>
typealias MotionSpec = AnimationSpec<Float>

object MotionSpecs {
    /** spring(dampingRatio, stiffness, visibilityThreshold) (with its $default mask). */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): MotionSpec =
        spring(dampingRatio, stiffness, visibilityThreshold)
}

/** A frame callback that does nothing with the frame time: awaiting it waits one frame. */
class FrameAction(private val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
