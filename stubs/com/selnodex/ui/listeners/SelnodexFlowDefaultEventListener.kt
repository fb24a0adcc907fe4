// STAND-IN for the hosted paywall SDK's missing core: the listener's default handling, which does nothing.
package com.selnodex.ui.listeners

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseParameters
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexFlowEventListener.PurchaseParamsCallback

open class SelnodexFlowDefaultEventListener : SelnodexFlowEventListener {
    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {}
    override fun onBackPressed(context: Context) = false
    override fun onAnalyticEvent(backendId: String, params: Map<String, *>, context: Context) {}
    override fun onError(error: SelnodexError, context: Context) {}
    override fun onLoadingProductsFailure(error: SelnodexError, context: Context) = false
    override fun onProductSelected(product: SelnodexPaywallProduct, context: Context) {}
    override fun onAwaitingPurchaseParams(product: SelnodexPaywallProduct, context: Context, receiveParams: PurchaseParamsCallback) =
        receiveParams.invoke(SelnodexPurchaseParameters()).let { PurchaseParamsCallback.INSTANCE }
    override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {}
    override fun onPurchaseFinished(purchaseResult: SelnodexPurchaseResult, product: SelnodexPaywallProduct, context: Context) {}
    override fun onPurchaseFailure(error: SelnodexError, product: SelnodexPaywallProduct, context: Context) {}
    override fun onRestoreStarted(context: Context) {}
    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {}
    override fun onRestoreFailure(error: SelnodexError, context: Context) {}
    override fun onFinishWebPaymentNavigation(product: SelnodexPaywallProduct?, error: SelnodexError?, context: Context) {}
    override fun onFlowShown(context: Context) {}
    override fun onFlowClosed() {}
    override fun onShowRequestPermission(
        permissionName: String,
        permissionRequestParams: Map<String, String>,
        callback: SelnodexFlowEventListener.PermissionCallback,
        context: Context,
    ) = callback.invoke(false, permissionName)
    override fun onShowAppRate(context: Context) {}
}
