// The Kotlin compiler's coroutine bases (kotlin.coroutines.jvm.internal.SuspendLambda and
// RestrictedSuspendLambda, internal to the stdlib) as the state machines extend them: create
// builds a fresh instance for a value, invokeSuspend runs the machine, resumeWith re-enters it.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class RestrictedSuspendBlock(@JvmField val completion: Continuation<*>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { return (completion as Continuation<Any?>?)?.resumeWith(Result.failure(it)) ?: Unit })
        } catch (e: Throwable) {
            (completion as Continuation<Any?>?)?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) (completion as Continuation<Any?>?)?.resumeWith(Result.success(outcome))
    }
}

/** A suspend lambda of [arity] arguments. */
abstract class SuspendBlock(@JvmField val arity: Int, completion: Continuation<*>?) : RestrictedSuspendBlock(completion)
