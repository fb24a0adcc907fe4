// Compose UI's pointer-input types under the names the consent gesture handlers use. PointerChange
// is the smallest shape of a pointer change they read (its pointer type as an int, and consume).
package input

typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

typealias PointerPass = androidx.compose.ui.input.pointer.PointerEventPass

typealias PointerTimeoutException = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

typealias PointerInputHost = androidx.compose.ui.input.pointer.PointerInputScope

interface PointerChange {
    val type: Int

    fun consume()
}
