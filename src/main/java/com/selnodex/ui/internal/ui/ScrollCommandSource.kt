package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.ScrollCommand

// Reads the pending scroll command from the flow state.
internal class ScrollCommandSource(private val viewModel: FlowViewModel) : () -> ScrollCommand? {
    /**
     * Null also when the state or its ui part is null.
     */
    override fun invoke(): ScrollCommand? = viewModel.state?.ui?.scrollCommand
}
