// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.focus

import androidx.compose.ui.focus.FocusState

/** ui's focus-changed node (internal; stand-in): applyState records the state, onStateChanged is its listener. */
interface FocusChangedNode {
    val onStateChanged: ((FocusState) -> Unit)?

    fun applyState(state: FocusState)
}
