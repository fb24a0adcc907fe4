/*
 * Reads the alert dialog from the view model state, null when state or ui is null.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.AlertDialogState

private class AlertDialogStateProvider(
    private val viewModel: FlowViewModel,
) : Function0<AlertDialogState?> {
    override fun invoke(): AlertDialogState? = viewModel.state?.run { ui?.alertDialog }
}
