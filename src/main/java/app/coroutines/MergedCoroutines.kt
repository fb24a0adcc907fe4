// Forwarding declarations for the coroutine calls that ResumableTask's state machine makes with an explicit
// continuation (the compiled shape of a suspend call). Each forwards to the kotlinx.coroutines function it is
// named after and returns that function's value, or COROUTINE_SUSPENDED when the caller is resumed with it later.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/** Runs [block] as one suspend call of the state machine [cont]: its value, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> suspendCall(cont: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<T>)

object CoroutineSupport {
    /** kotlinx.coroutines.withContext(context, block). */
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, cont: Continuation<*>): Any? =
        suspendCall(cont) { kotlinx.coroutines.withContext(context, block) }

    /** kotlinx.coroutines.coroutineScope(block). */
    fun runScoped(block: suspend CoroutineScope.() -> Any?, cont: Continuation<*>): Any? = suspendCall(cont) { coroutineScope(block) }

    /** kotlinx.coroutines.delay(timeMillis). */
    fun delay(timeMillis: Long, cont: Continuation<*>): Any? = suspendCall(cont) { kotlinx.coroutines.delay(timeMillis) }

    /** Job.join(). */
    fun joinJob(job: Job, cont: Continuation<*>): Any? = suspendCall(cont) { job.join() }

    /** kotlinx.coroutines.awaitCancellation(). */
    fun awaitCancellation(cont: Continuation<*>): Any? = suspendCall(cont) { kotlinx.coroutines.awaitCancellation() }

    /** CoroutineScope.isActive. */
    fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive

    /** CoroutineContext.isActive. */
    fun isContextActive(context: CoroutineContext): Boolean = context.isActive
}

/** kotlinx.coroutines' CancellableContinuationImpl(delegate, resumeMode), as suspendCancellableCoroutine builds it. */
class CancellableResume(resumeMode: Int, delegate: Continuation<Any?>) {
    private val impl = CancellableContinuationImpl(delegate, resumeMode)

    fun initCancellability() = impl.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = impl.invokeOnCancellation(handler)

    fun getResult(): Any? = impl.getResult()
}
