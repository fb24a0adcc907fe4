package com.selnodex.ui.internal.ui

import com.selnodex.ui.SelnodexUI

// Reads the asset items from the flow state, or an empty map when there are none.
internal class AssetsSource(
    private val viewModel: FlowViewModel,
) : () -> Map<String, SelnodexUI.FlowConfiguration.Asset> {
    /**
     * A null state and null assets both give an empty map, never null.
     */
    override fun invoke(): Map<String, SelnodexUI.FlowConfiguration.Asset> =
        viewModel.state?.assets?.items ?: emptyMap()
}
