/*
 * Turns Play Billing callbacks into the value of one suspended coroutine. One instance is passed
 * as whichever listener a billing call needs, and that callback resumes the continuation with a
 * plain result. On success the result is true, the product-details list, the purchase list or the
 * country code. On any non-OK response it is false, an empty list or null. Each callback checks
 * isActive first, so a cancelled wait is skipped, and so is a second callback on an already
 * resumed continuation.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The continuation is typed Any?, so the awaiting caller must cast the result to the type that
 * matches the call it started.
 */
class BillingResponseHandler(val continuation: CancellableContinuation<Any?>) :
    AcknowledgePurchaseResponseListener,
    BillingConfigResponseListener,
    BillingClientStateListener,
    PurchasesResponseListener,
    ProductDetailsResponseListener {
    override fun onBillingSetupFinished(result: BillingResult) { if (continuation.isActive) continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK) }
    /**
     * A disconnect after setup already resumed is ignored by the isActive check; before that, it
     * ends the wait with false.
     */
    override fun onBillingServiceDisconnected() { if (continuation.isActive) continuation.resume(false) }
    override fun onProductDetailsResponse(result: BillingResult, details: QueryProductDetailsResult) { if (continuation.isActive) continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) details.productDetailsList else emptyList()) }
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) { if (continuation.isActive) continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList()) }
    override fun onAcknowledgePurchaseResponse(result: BillingResult) { if (continuation.isActive) continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK) }
    /**
     * An OK response with a null config still yields null, the same as a failure.
     */
    override fun onBillingConfigResponse(result: BillingResult, config: BillingConfig?) { if (continuation.isActive) continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) config?.countryCode else null) }
}
