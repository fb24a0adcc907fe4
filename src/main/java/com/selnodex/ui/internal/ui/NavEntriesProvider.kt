/*
 * Returns the view model's current navigation entries, or an empty map when state or navigation is
 * null.
 */
package com.selnodex.ui.internal.ui

internal class NavEntriesProvider(
    private val viewModel: FlowViewModel,
) : () -> Map<String, NavigationEntry> {
    override fun invoke(): Map<String, NavigationEntry> =
        viewModel.state?.navigation?.entries ?: emptyMap()
}
