/*
 * Reads the view model's closing navigators on each call, giving an empty map when state or
 * navigation is null.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.ClosingNavigator

internal class ClosingEntriesProvider(
    private val viewModel: FlowViewModel,
) : () -> Map<String, ClosingNavigator> {
    override fun invoke(): Map<String, ClosingNavigator> =
        viewModel.state?.navigation?.closingEntries ?: emptyMap()
}
