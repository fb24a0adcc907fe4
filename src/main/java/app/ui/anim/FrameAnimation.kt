// Stand-ins for the compose animation internals that ViewModelSuspendLambda's merged library branches
// 8 and 9 touch (no app path runs them); each declares only what its branch uses.
package app.ui.anim

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

typealias AnimSpec = FiniteAnimationSpec<Any?>

/** Branch 8: a transition-like animator with its target state. */
interface Animator {
    val targetState: State<Any?>
    suspend fun animateTo(target: Any?, spec: AnimSpec)
    fun currentValue(): Any?
}

/** Branch 9: the animation a frame loop advances. */
interface Animating

/** Branch 9: the wait for a non-zero duration scale. */
class ZeroCheck(private val arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scale: Any?): Boolean = scale != 0.0f
}
