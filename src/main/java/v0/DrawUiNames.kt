// Forwarding declaration: the tap handling of foundation's TextFieldSelectionManager (internal to the library),
// named by the library code that R8 merged into app.draw; the stand-in manager (v0.a1_2) has no selection to
// act on.
package v0

import androidx.compose.ui.geometry.Offset

/** A tap at [position] while text is selected: nothing to deselect on the stand-in manager. */
@Suppress("UNUSED_PARAMETER")
fun a1_2.g(position: Offset) {}
