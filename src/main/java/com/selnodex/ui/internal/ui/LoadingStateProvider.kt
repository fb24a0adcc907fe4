/*
 * Reports the ui loading flag from the view model state, false when state or ui is null.
 */
package com.selnodex.ui.internal.ui

private class LoadingStateProvider(
    private val viewModel: FlowViewModel,
) : Function0<Boolean> {
    override fun invoke(): Boolean = viewModel.state?.let { flowState ->
        flowState.ui?.isLoading
    } ?: false
}
