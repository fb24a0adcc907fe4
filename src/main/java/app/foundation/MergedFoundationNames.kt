// Name that ResumableTask (app.ui) case 1 gives foundation's MutatorMutex.mutateWith call: the drag block run
// with the slider's drag scope while it holds the mutex.
package app.foundation

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** mutex.mutateWith(dragScope, priority, task). */
class MutateWithTask(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val task: suspend DragScope.() -> Unit,
    private val dragScope: DragScope,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = mutex.mutateWith(dragScope, priority, task)
}
