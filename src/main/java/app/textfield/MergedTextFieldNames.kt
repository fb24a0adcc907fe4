// Stand-in for the compose-foundation text field state whose gestures ResumableTask (app.ui) case 16 detects.
package app.textfield

import androidx.compose.ui.input.pointer.PointerInputScope

interface FieldState {
    suspend fun handleGestures(scope: PointerInputScope)
}
