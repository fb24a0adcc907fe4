// Names that ResumableTask (app.ui) gives its tasks: BackendLookupTask is the app's BackendRequest (kind 4 the
// usage fetch, kind 1 the account code), and DragTask is a slider's drag block.
package app.tasks

import androidx.compose.foundation.gestures.DragScope
import app.billing.state.BackendRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** BackendRequest(input, kind), run on the IO dispatcher by ResumableTask 3 and 4. */
fun BackendLookupTask(input: String, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? =
    BackendRequest(input, kind)

typealias DragTask = suspend DragScope.() -> Unit
