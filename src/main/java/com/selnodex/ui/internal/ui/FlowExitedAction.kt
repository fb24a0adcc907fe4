/*
 * A no-argument callback that dispatches Message.FlowExited to the view model whenever it runs.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.Message

internal class FlowExitedAction(private val viewModel: FlowViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(Message.FlowExited)
    }
}
