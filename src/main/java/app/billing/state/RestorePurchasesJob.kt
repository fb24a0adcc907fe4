/*
 * Holds two separate suspend helpers: one restores a paid subscription on the view model, the
 * other ends a Compose press interaction. The restore steps run in this order: query, server
 * verification, acknowledgement, then setPaid. It stops at the first step that fails, so the model
 * is marked paid only after the server accepts the purchase token.
 */
package app.billing.state

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.Purchase
import com.velvatro.android.VpnViewModel
import app.billing.CashierApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vpn.dollarvpn.app.R

/**
 * Looks up the first purchased subscription, verifies it with the server,
 * acknowledges it if needed and marks the model as paid. Toasts only when
 * [surfaceToast] is set.
 */
internal suspend fun VpnViewModel.restorePurchases(surfaceToast: Boolean) {
    val client = billing
    val purchases = client?.queryActiveSubscriptions().orEmpty()
    // Only a purchase in PURCHASED state counts. If the billing client is null, the list is empty
    // and the no-purchase path runs.
    val active = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    if (active == null) {
        if (surfaceToast) {
            val msg = localizedStatus(R.string.restore_none)
            _toastMessage.value = msg
        }
        return
    }
    // A purchase with no product id ends the restore silently, with no toast even when one was
    // asked for.
    val productId = active.products.firstOrNull() ?: return
    val restoreCid = cid()
    val verified = withContext(Dispatchers.IO) {
        CashierApi.verifyPurchase(restoreCid, productId, active.purchaseToken)
    }
    // On failure setPaid is never called, so the model keeps whatever paid state it already had.
    if (!verified) {
        if (surfaceToast) {
            val msg = localizedStatus(R.string.restore_none)
            _toastMessage.value = msg
        }
        android.util.Log.i("VpnViewModel", "[PAY] restore: verify failed — keeping cached tier")
        return
    }
    if (!active.isAcknowledged) {
        billing?.acknowledgePurchase(active.purchaseToken)
    }
    setPaid(true)
    if (surfaceToast) {
        val msg = localizedStatus(R.string.restore_ok)
        _toastMessage.value = msg
    }
}

/** Ends the pending press with a release or a cancel and clears it. */
internal suspend fun finishPress(
    pressState: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?,
) {
    val press = pressState.value ?: return
    val interaction: Interaction =
        if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
    // A null interaction source skips the emit, but the press is still cleared below.
    interactionSource?.emit(interaction)
    pressState.value = null
}
