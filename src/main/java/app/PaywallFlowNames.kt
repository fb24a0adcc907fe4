// Names DelegatingCallback gives the app's hosted-paywall and review pieces, forwarding to the classes
// that hold them now.
package app

import app.billing.state.ConfigManager
import app.billing.state.FlowConfigCallback
import app.billing.state.PaywallState
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI

/** The hosted paywall in use: PaywallState's flow configuration (null = the built-in paywall). */
object SelnodexService {
    var remotePaywall: SelnodexUI.FlowConfiguration?
        get() = PaywallState.flowConfiguration
        set(value) {
            PaywallState.flowConfiguration = value
        }
}

/** The flow-configuration callback that keeps the flow's products: FlowConfigCallback. */
internal fun ProductsFlowCallback(products: List<*>): FlowConfigCallback =
    FlowConfigCallback(products.filterIsInstance<SelnodexPaywallProduct>())

/** The in-app review settings of the current remote config. */
object ReviewConfig {
    val current: Current get() = Current(ConfigManager.review)

    class Current(private val config: app.billing.state.ReviewConfig) {
        /** Days before the review may be asked for again. */
        val repromptDays: Long get() = config.askCooldownDays.toLong()
    }
}
