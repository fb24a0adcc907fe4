// STAND-IN for the hosted paywall SDK's missing core and its backend, which cannot be had here: the flow
// and product fetch. It answers at once, on the calling thread, from SelnodexBackend.
package com.selnodex

import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexFlow
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

object Selnodex {
    /** The placement's flow, or an error while the backend has no flow configuration. */
    @JvmStatic
    fun getPaywall(placementId: String, callback: ResultCallback<SelnodexResult<SelnodexFlow>>) =
        callback.onResult(SelnodexBackend.configuration?.let { SelnodexResult.Success(SelnodexFlow(placementId)) } ?: noFlow(placementId))

    /** The flow's products (empty when the backend has none), or an error while it has no flow configuration. */
    @JvmStatic
    fun getPaywallProducts(flow: SelnodexFlow, callback: ResultCallback<SelnodexResult<List<SelnodexPaywallProduct>>>) =
        callback.onResult(SelnodexBackend.configuration?.let { SelnodexResult.Success(SelnodexBackend.products) } ?: noFlow(flow.placementId))

    internal fun noFlow(placementId: String) =
        SelnodexResult.Error(SelnodexError("No flow for placement $placementId", SelnodexErrorCode.REQUEST_FAILED))
}

/** The backend's answer. By default it has none; a test sets a flow configuration and products. */
object SelnodexBackend {
    @Volatile var configuration: SelnodexUI.FlowConfiguration? = null
    @Volatile var products: List<SelnodexPaywallProduct> = emptyList()
}
