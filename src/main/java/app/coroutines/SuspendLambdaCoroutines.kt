// kotlinx-coroutines calls under the names ViewModelSuspendLambda uses; each forwards to the library.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object IoDispatcher {
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}

@Suppress("UNCHECKED_CAST")
object Coroutines {
    /** withContext: runs [block], a suspend lambda over a CoroutineScope, on [context]. */
    suspend fun runOn(context: CoroutineContext, block: Any?): Any? =
        withContext(context) { (block as suspend CoroutineScope.() -> Any?)(this) }

    /** coroutineScope { block }. */
    suspend fun scoped(block: Any?): Any? = coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) }

    /** withTimeoutOrNull: null once [millis] passed. */
    suspend fun withTimeLimit(millis: Long, block: Any?): Any? =
        withTimeoutOrNull(millis) { (block as suspend CoroutineScope.() -> Any?)(this) }

    fun currentJob(context: CoroutineContext): Job = context.job

    suspend fun cancelAndJoin(job: Job) = job.cancelAndJoin()

    /** A new Job that is a child of [parent]'s job. */
    fun childJob(parent: CoroutineContext): Job = Job(parent.job)

    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
