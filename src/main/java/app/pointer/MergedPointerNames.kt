// Name that ResumableTask (app.ui) cases 9 and 16 give compose-ui's pointer input scope.
package app.pointer

import androidx.compose.ui.input.pointer.PointerInputScope

typealias PointerScope = PointerInputScope
