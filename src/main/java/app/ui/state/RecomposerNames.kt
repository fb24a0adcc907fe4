// Stand-ins for the compose-runtime internals ViewModelSuspendLambda's merged library branches (5,
// 10) touch; no app path runs them.
package app.ui.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Branch 10: a window recomposer's contexts. */
interface CompositionRunner {
    val parentContext: CoroutineContext
    val dispatchContext: CoroutineContext
}

/** Branch 10: the recompose loop's step. */
class RecomposeStep(val runner: CompositionRunner, completion: Continuation<*>?)

/** Branch 5: passes each sharing command on unchanged. */
class FlowStep(private val kind: Int, completion: Continuation<*>?, private val arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = value
}
