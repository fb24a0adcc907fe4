package app.ui.gesture

import androidx.compose.runtime.MutableState
import app.ui.anim.Animating
import kotlin.jvm.internal.Ref

/**
 * Stand-in: the per-frame step of ViewModelSuspendLambda's merged library branch 9 (a compose
 * internal; no app path runs it), given the frame time in nanoseconds.
 */
class FrameLambda(
    private val state: MutableState<*>,
    private val animating: Animating,
    private val scale: Ref.FloatRef,
    private val scope: Any?,
    private val kind: Int,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("compose internal frame step")
}
