// Stand-in for the compose-foundation text field gesture block that ResumableTask (app.ui) case 16 runs.
package app.textblocks

import androidx.compose.ui.input.pointer.PointerInputScope
import app.textfield.FieldState

class FieldGestureTask(private val field: FieldState, private val kind: Int) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = field.handleGestures(scope)
}
