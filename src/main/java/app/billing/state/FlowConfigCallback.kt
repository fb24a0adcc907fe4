package app.billing.state

import android.util.Log
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.ResultCallback
import app.events.ListenerEvent
import player.PlayerListener

internal class FlowConfigCallback(
    private val products: List<SelnodexPaywallProduct>
) : ResultCallback<SelnodexResult<SelnodexUI.FlowConfiguration>>, ListenerEvent {
    override fun onResult(result: SelnodexResult<SelnodexUI.FlowConfiguration>) {
        // Products are stored only on success. A failure clears the flow configuration but leaves
        // any earlier PaywallState.products in place.
        if (result is SelnodexResult.Success) {
            PaywallState.products = products
            PaywallState.flowConfiguration = result.value
            Log.i("SelnodexService", "remote paywall ready (${products.size} products)")
        } else {
            PaywallState.flowConfiguration = null
            Log.i("SelnodexService", "flow config unavailable; using the built-in paywall")
        }
    }

    /**
     * Throws ClassCastException unless the listener is a PlayerListener.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onCues(products)
    }
}
