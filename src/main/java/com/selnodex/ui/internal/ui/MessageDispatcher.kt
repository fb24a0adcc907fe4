package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.Message

// Forwards messages to the view model.
internal class MessageDispatcher(private val viewModel: FlowViewModel) : (Message) -> Unit {
    /**
     * Each message is passed on unchanged, one dispatch call per message.
     */
    override fun invoke(msg: Message) {
        viewModel.dispatch(msg)
    }
}
