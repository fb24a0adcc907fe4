/*
 * Wraps a Play Billing client in suspend functions that acknowledge a purchase, read the billing
 * config, list active subscriptions and fetch subscription product details. Every request first
 * awaits connect(), which reuses a ready client or starts a connection, and returns false, null or
 * an empty list if that fails. Each callback-based client call is bridged with
 * suspendCancellableCoroutine and a BillingResponseHandler that holds the continuation. The caller
 * stays suspended until that handler resumes it. Purchase updates go to the listener set on the
 * client, and the view model's action waits in callback for that path to read.
 */
package app.billing

import android.content.Context
import app.billing.state.ViewModelActionFunction
import app.dispatch.DelegatingCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingRepository(context: Context) {

    /**
     * Built once per repository instance. One-time products may be pending, and the purchase
     * listener is a DelegatingCallback constructed with 11 and this repository.
     */
    val client: BillingClient = BillingClient
        .newBuilder(context)
        .enablePendingPurchases(
            PendingPurchasesParams
                .newBuilder()
                .enableOneTimeProducts()
                .build(),
        )
        .setListener(DelegatingCallback(11, this))
        .build()

    suspend fun acknowledgePurchase(
        purchaseToken: String,
    ): Boolean {
        // A failed connection returns false without building params or calling the client.
        return if (connect()) {
            // The Boolean returned is whatever the handler resumes the continuation with, and
            // cancelling the calling coroutine cancels this wait.
            suspendCancellableCoroutine { cancellableContinuation ->
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                client.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    BillingResponseHandler(
                        cancellableContinuation = cancellableContinuation,
                    ),
                )
            }
        } else {
            false
        }
    }

    suspend fun fetchBillingConfig(): String? {
        return if (connect()) {
            // Default config params are used. A null result can come from a failed connection or
            // from the handler's own resumption.
            suspendCancellableCoroutine { cancellableContinuation ->
                client.getBillingConfigAsync(
                    GetBillingConfigParams
                        .newBuilder()
                        .build(),
                    BillingResponseHandler(
                        cancellableContinuation = cancellableContinuation,
                    ),
                )
            }
        } else {
            null
        }
    }

    /**
     * Every other request calls this first. A ready client answers at once; otherwise a new
     * startConnection is issued and the call waits for the handler's Boolean. Two callers that
     * arrive while the client is not ready each start their own connection.
     */
    suspend fun connect(): Boolean {
        return if (client.isReady) {
            true
        } else {
            suspendCancellableCoroutine { cancellableContinuation ->
                client.startConnection(
                    BillingResponseHandler(
                        cancellableContinuation = cancellableContinuation,
                    ),
                )
            }
        }
    }

    /**
     * Only the SUBS product type is queried, so one-time in-app purchases never appear in this
     * list.
     */
    suspend fun queryActiveSubscriptions(): List<Purchase> {
        return if (connect()) {
            suspendCancellableCoroutine { cancellableContinuation ->
                client.queryPurchasesAsync(
                    QueryPurchasesParams
                        .newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                    BillingResponseHandler(
                        cancellableContinuation = cancellableContinuation,
                    ),
                )
            }
        } else {
            emptyList()
        }
    }

    suspend fun queryProductDetails(
        productIds: List<String>,
    ): List<ProductDetails> {
        // An empty ID list returns at once without connecting to the billing service.
        return if (productIds.isEmpty()) {
            emptyList()
        } else {
            if (connect()) {
                // Every ID is requested as a subscription in one batch; for example, two IDs yield
                // two Product entries in a single QueryProductDetailsParams.
                val products = productIds.map { productId ->
                    QueryProductDetailsParams
                        .Product
                        .newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                val params = QueryProductDetailsParams
                    .newBuilder()
                    .setProductList(products)
                    .build()
                suspendCancellableCoroutine { cancellableContinuation ->
                    client.queryProductDetailsAsync(
                        params,
                        BillingResponseHandler(
                            cancellableContinuation = cancellableContinuation,
                        ),
                    )
                }
            } else {
                emptyList()
            }
        }
    }

    /**
     * Null until code in the same module assigns it. onPurchased reads it on every access, so the
     * purchase path sees whatever value was assigned last.
     */
    internal var callback : ViewModelActionFunction? = null

    /** The purchase listener's hook (DelegatingCallback kind 11): the view model's handlePurchase. */
    internal val onPurchased: ViewModelActionFunction? get() = callback
}
