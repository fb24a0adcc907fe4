package app.billing.state

import com.android.billingclient.api.Purchase
import com.velvatro.android.VpnViewModel

/**
 * source picks the action and fixes the expected type of update. A mismatched type throws
 * ClassCastException.
 */
internal class ViewModelActionFunction(
    private val model: VpnViewModel,
    private val source: Int
) : (Any?) -> Any? {
    override fun invoke(update: Any?): Any? {
        return when (source) {
            0 -> VpnViewModel.handlePurchase(model, update as Purchase)
            1 -> {
                model.setSplitTunnelMode(update as String)
                Unit
            }
            2 -> {
                model.toggleAppAllowed(update as String)
                Unit
            }
            // Returns true when addBypassCidr gives a non-null result.
            3 -> model.addBypassCidr(update as String) != null
            4 -> {
                model.removeBypassCidr(update as String)
                Unit
            }
            5 -> {
                model.setTheme(update as String)
                Unit
            }
            6 -> {
                model.setUiLanguage(update as String)
                Unit
            }
            // Sources 7, 12 and 14 return the region label. Sources 8, 13 and any unlisted value
            // select the region.
            7 -> model.regionLabel(update as String)
            8 -> {
                model.selectRegion(update as String)
                Unit
            }
            9 -> {
                model.startPaymentwallPayment(update as String)
                Unit
            }
            10 -> {
                model.startStripePayment(update as String)
                Unit
            }
            11 -> {
                model.startCryptoPayment(update as String)
                Unit
            }
            12 -> model.regionLabel(update as String)
            13 -> {
                model.selectRegion(update as String)
                Unit
            }
            14 -> model.regionLabel(update as String)
            else -> {
                model.selectRegion(update as String)
                Unit
            }
        }
    }
}
