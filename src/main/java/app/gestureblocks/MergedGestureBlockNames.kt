// Stand-in for the compose-foundation press block that ResumableTask (app.ui) case 9 runs: it hands the
// pointer input scope to the press handler.
package app.gestureblocks

import androidx.compose.ui.input.pointer.PointerInputScope
import app.press.PressHandler
import kotlin.coroutines.Continuation

class PressTask(private val handler: PressHandler, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = handler.handlePresses(scope)
}
