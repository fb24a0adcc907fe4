/*
 * A no-argument callback that dispatches Message.FlowEntered to the view model whenever it runs.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.Message

internal class FlowEnteredAction(private val viewModel: FlowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(Message.FlowEntered)
    }
}
