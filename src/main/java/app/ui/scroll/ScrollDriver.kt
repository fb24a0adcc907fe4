// Stand-ins for the scroll internals ViewModelSuspendLambda's merged library branch (else) touches; no
// app path runs it.
package app.ui.scroll

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

interface ScrollEvent

interface ScrollDriver {
    val target: Any?
    val events: ReceiveChannel<Any?>
    var activeJob: Job?

    companion object {
        /** Applies one scroll event towards the target (a foundation internal). */
        fun handle(driver: ScrollDriver, target: Any?, event: ScrollEvent): Unit =
            throw UnsupportedOperationException("foundation internal scroll step")
    }
}
