// Names ViewModelSuspendLambda calls that the real types spell differently, each forwarding to the
// real member, and a stand-in for the scroll-capture callback its merged library branch 0 serves.
package app.ui.render

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias MutableState = androidx.compose.runtime.MutableState<Any?>

fun CoroutineScope.scopeContext(): CoroutineContext = coroutineContext

/** Sets the value of a MutableStateFlow. */
@Suppress("UNCHECKED_CAST")
fun MutableSharedFlow<Any?>.put(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** MutableStateFlow's updateState(expected, new); with no expected value (null) it sets, as setValue does. */
@Suppress("UNCHECKED_CAST")
fun MutableSharedFlow<Any?>.compareAndUpdate(expected: Any?, value: Any?): Boolean {
    val flow = this as MutableStateFlow<Any?>
    if (expected == null) {
        flow.value = value
        return true
    }
    return flow.compareAndSet(expected, value)
}

fun MutableSharedFlow<Any?>.offer(value: Any?): Boolean = tryEmit(value)

fun MutableSharedFlow<Any?>.subscriberCount(): StateFlow<Int> = subscriptionCount

/** Stand-in: compose-ui's internal scroll-capture callback (branch 0 is its image request). */
interface ComposeScrollCaptureCallback {
    suspend fun onScrollCaptureImageRequest(session: ScrollCaptureSession, captureArea: IntRect): IntRect

    companion object {
        suspend fun requestImage(callback: ComposeScrollCaptureCallback, session: ScrollCaptureSession, captureArea: IntRect): IntRect =
            callback.onScrollCaptureImageRequest(session, captureArea)
    }
}
