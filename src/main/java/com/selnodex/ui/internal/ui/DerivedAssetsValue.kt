package com.selnodex.ui.internal.ui

import androidx.compose.runtime.State
import com.selnodex.ui.SelnodexUI

// Returns the current value of the derived assets state.
internal class DerivedAssetsValue(
    private val derivedAssets: State<Map<String, SelnodexUI.FlowConfiguration.Asset>>,
) : () -> Map<String, SelnodexUI.FlowConfiguration.Asset> {
    /**
     * Reads the state on every call, so callers get the latest assets rather than those at
     * construction.
     */
    override fun invoke(): Map<String, SelnodexUI.FlowConfiguration.Asset> = derivedAssets.value
}
