package com.selnodex.ui.internal.ui

// Reads the id of the currently focused element from the flow state.
internal class CurrentFocusIdSource(private val viewModel: FlowViewModel) : () -> String? {
    /**
     * Null when the state, its ui part or the id is null.
     */
    override fun invoke(): String? = viewModel.state?.ui?.currentFocusId
}
