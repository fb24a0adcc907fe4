// Compose UI's toggleableState semantics setter under the minified name the decompiled ToggleHandler calls.
package b3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

object a0_2 {
    /** receiver.toggleableState = state. */
    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, state: ToggleableState) {
        receiver.toggleableState = state
    }
}
