package app.billing.state

import app.billing.CashierApi
import org.json.JSONObject

/**
 * Asks the cashier whether a Play subscription purchase is genuine and entitles [cid]
 * (POST /api/v1/pay/verify, shaped like the claim request); no answer counts as not verified.
 */
internal fun CashierApi.verifyPurchase(cid: String, productId: String, purchaseToken: String): Boolean {
    val body = JSONObject().apply {
        put("cid", cid)
        put("brand", "examplebrand")
        put("channel", "google_iap")
        put("product_id", productId)
        put("purchase_token", purchaseToken)
    }
    val r = httpPost("${baseUrl()}/api/v1/pay/verify", body)
    return r != null && r.optBoolean("ok", false) && r.optBoolean("entitled", false)
}
