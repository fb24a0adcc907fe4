package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.FocusCommand

// Reads the pending focus command from the flow state.
internal class FocusCommandSource(private val viewModel: FlowViewModel) : () -> FocusCommand? {
    /**
     * Null also when the state or its ui part is null.
     */
    override fun invoke(): FocusCommand? = viewModel.state?.ui?.focusCommand
}
