// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Launcher {
    /** scope.launch(context) { block(this) }. */
    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend (CoroutineScope) -> Unit): Job =
        scope.launch(context) { block(this) }
}
