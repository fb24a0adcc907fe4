package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.AlertDialogState
import com.selnodex.ui.internal.store.Message

/**
 * Reports the dialog outcome under the alert's callbackId. A null choice is sent when the dialog is
 * dismissed without a choice.
 */
private class AlertDialogResolvedHandler(
    private val viewModel: FlowViewModel,
    private val alert: AlertDialogState,
) : Function1<String?, Unit> {
    override fun invoke(choice: String?) {
        viewModel.dispatch(
            Message.AlertDialogResolved(
                alert.callbackId,
                choice,
            ),
        )
    }
}
