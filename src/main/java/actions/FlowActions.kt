// The R8 lambda class a long press launches (LongPressHandler): marks the press flow
// pressed and runs the callback.
package actions

import app.ui.GestureCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

class FlowActions(
    private val pressed: MutableStateFlow<Any?>?,
    private val callback: GestureCallback,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pressed?.value = true
        callback()
    }
}
