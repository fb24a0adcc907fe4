// Stand-in for an R8-merged library lambda that ViewModelSuspendLambda's merged library branches run:
// the pointer-input loop (branch 6) and the window recomposer's loop (branch 10). Their real bodies
// are compose internals; no app path runs them.
package androidx.lifecycle

import androidx.compose.runtime.MonotonicFrameClock
import app.functions.Action1
import app.ui.input.InputConfig
import app.ui.input.InputHandler
import app.ui.platform.InputScope
import app.ui.state.CompositionRunner
import app.ui.state.RecomposeStep
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class h0_2 private constructor(private val kind: Int, private val captured: List<Any?>) : suspend (CoroutineScope) -> Any? {
    constructor(scope: InputScope, action: Action1, handler: InputHandler, config: InputConfig, completion: Continuation<*>?, kind: Int) :
        this(kind, listOf(scope, action, handler, config))

    constructor(runner: CompositionRunner, step: RecomposeStep, clock: MonotonicFrameClock?, completion: Continuation<*>?) :
        this(0, listOf(runner, step, clock))

    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("compose internal loop")
}
