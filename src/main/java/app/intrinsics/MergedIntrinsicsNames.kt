// Name that ResumableTask (app.ui) case 21 gives kotlin's Continuation.intercepted().
package app.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationSupport {
    @Suppress("UNCHECKED_CAST")
    fun intercepted(cont: Continuation<*>): Continuation<Any?> = (cont as Continuation<Any?>).intercepted()
}
