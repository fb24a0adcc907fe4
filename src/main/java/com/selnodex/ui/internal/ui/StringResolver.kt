/*
 * Passes a string id and optional text attributes to the view model's resolveTextWith, together
 * with the current values of three Compose states that the caller supplies when constructing the
 * resolver.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.text.StringId
import com.selnodex.ui.internal.text.StringWrapper
import com.selnodex.ui.internal.ui.element.BaseTextElement

// Resolves a string id against the current texts, products and assets of the flow.
internal class StringResolver(
    private val viewModel: FlowViewModel,
    private val derivedTexts: State<Map<String, SelnodexUI.FlowConfiguration.TextItem>>,
    private val derivedProducts: State<Map<String, SelnodexPaywallProduct>>,
    private val derivedAssets: State<Map<String, SelnodexUI.FlowConfiguration.Asset>>,
) {
    /**
     * Reading each state's value inside this composable registers those reads, so a later change
     * to texts, products or assets recomposes the caller.
     */
    @Composable
    operator fun invoke(stringId: StringId, attributes: BaseTextElement.Attributes?): StringWrapper =
        viewModel.resolveTextWith(
            stringId,
            attributes,
            derivedTexts.value,
            derivedProducts.value,
            derivedAssets.value,
        )
}
