package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CancellableContinuation

// The names the billing code calls BillingRepository, BillingResponseHandler and PayMethods by; each
// forwards to the real member.

/** BillingRepository builds each handler from a typed continuation, under this parameter name. */
@Suppress("UNCHECKED_CAST")
internal fun BillingResponseHandler(cancellableContinuation: CancellableContinuation<*>): BillingResponseHandler =
    BillingResponseHandler(continuation = cancellableContinuation as CancellableContinuation<Any?>)

/** The Play client that launchBillingFlow runs on. */
val BillingRepository.billingClient: BillingClient get() = client

/** The Play store's country code, null without an answer. */
suspend fun BillingRepository.storeCountry(): String? = fetchBillingConfig()

suspend fun BillingRepository.queryProducts(productIds: List<String>): List<ProductDetails> = queryProductDetails(productIds)

/** The cashier's pay methods, as runPayRail reads them. */
typealias PayMethodsConfig = PayMethods

val PayMethods.chinaEnabled: Boolean get() = shepherdCn
val PayMethods.stripeEnabled: Boolean get() = stripe
val PayMethods.cryptoEnabled: Boolean get() = crypto
val PayMethods.altCryptoEnabled: Boolean get() = nowpayments
val PayMethods.paymentwallEnabled: Boolean get() = paymentwall
val PayMethods.googlePlayEnabled: Boolean get() = googleIap
