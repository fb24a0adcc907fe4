// Stand-in for the compose-foundation press handler that ResumableTask (app.ui) case 9 drives.
package app.press

import androidx.compose.ui.input.pointer.PointerInputScope

interface PressHandler {
    suspend fun handlePresses(scope: PointerInputScope)
}
