package com.selnodex.ui.internal.ui

import com.selnodex.models.SelnodexPaywallProduct

// Reads the product items from the flow state, or an empty map when there are none.
internal class ProductsSource(
    private val viewModel: FlowViewModel,
) : () -> Map<String, SelnodexPaywallProduct> {
    /**
     * A null state and null products both give an empty map, never null.
     */
    override fun invoke(): Map<String, SelnodexPaywallProduct> = viewModel.state?.products?.items ?: emptyMap()
}
