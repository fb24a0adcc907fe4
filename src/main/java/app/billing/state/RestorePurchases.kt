/*
 * Restores a purchase by running verifyPurchase on the IO dispatcher with the trimmed code and the
 * client id. On success it sets paid state and hides the paywall; either way it shows a toast.
 */
package app.billing.state

import com.velvatro.android.VpnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vpn.dollarvpn.app.R

suspend fun VpnViewModel.restorePurchases(cid: String) {
    val safe = cid.trim()
    val clientId = this.cid()
    val ok: Boolean = withContext(Dispatchers.IO) {
        verifyPurchase(safe, clientId)
    }
    if (ok) setPaid(true)
    _toastMessage.value = localizedStatus(if (ok) R.string.restore_ok else R.string.restore_invalid)
    if (ok) _showPaywall.value = false
}

/**
 * Returns the token of the first subscription with purchaseState 1 whose products exclude the
 * target, or null.
 */
internal suspend fun VpnViewModel.findPurchaseToken(targetProductId: String): String? {
    return billing?.queryActiveSubscriptions().orEmpty()
        .firstOrNull { it.purchaseState == 1 && !it.products.contains(targetProductId) }?.purchaseToken
}
