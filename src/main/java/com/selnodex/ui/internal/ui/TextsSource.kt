package com.selnodex.ui.internal.ui

import com.selnodex.ui.SelnodexUI

// Reads the text items from the flow state, or an empty map when there are none.
internal class TextsSource(
    private val viewModel: FlowViewModel,
) : () -> Map<String, SelnodexUI.FlowConfiguration.TextItem> {
    /**
     * A null state and null texts both give an empty map, never null.
     */
    override fun invoke(): Map<String, SelnodexUI.FlowConfiguration.TextItem> =
        viewModel.state?.texts?.items ?: emptyMap()
}
