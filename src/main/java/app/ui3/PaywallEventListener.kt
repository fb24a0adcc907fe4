/*
 * Every exit event funnels into the single onClose callback, so the host decides how the paywall
 * goes away. Purchase failure is the one handler that does not close the paywall.
 */
package app.ui3

import android.content.Context
import android.util.Log
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexFlowDefaultEventListener
import com.velvatro.android.VpnViewModel

/**
 * Routes the hosted paywall's user events: close, back and render errors
 * dismiss it; a finished purchase reconciles the entitlement before dismissing.
 */
class PaywallEventListener(
    private val viewModel: VpnViewModel,
    private val onClose: () -> Unit,
) : SelnodexFlowDefaultEventListener() {

    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        // Only Close is intercepted; every other action goes to the default listener's handling.
        if (action is SelnodexUI.Action.Close) onClose() else super.onActionPerformed(action, context)
    }

    override fun onFlowClosed() = onClose()

    override fun onBackPressed(context: Context): Boolean {
        onClose()
        return true
    }

    override fun onError(error: SelnodexError, context: Context) {
        Log.w("SelnodexPaywall", "render error: " + error.message)
        onClose()
    }

    override fun onPurchaseFinished(
        result: SelnodexPurchaseResult,
        product: SelnodexPaywallProduct,
        context: Context,
    ) {
        // Reconcile the entitlement (best-effort: a failure is only logged).
        try {
            // Catching Throwable means no error from the reconcile call can stop onClose from
            // running afterwards.
            viewModel.restoreEntitlement(false)
        } catch (e: Throwable) {
            Log.w("SelnodexService", "reconcile failed: " + e.message)
        }
        onClose()
    }

    override fun onPurchaseFailure(
        error: SelnodexError,
        product: SelnodexPaywallProduct,
        context: Context,
    ) {
        // This handler neither calls onClose nor the superclass, so after a failed purchase the
        // paywall stays on screen.
        Log.w("SelnodexPaywall", "purchase failed: " + error.message)
    }
}
