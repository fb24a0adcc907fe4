package app.billing

import app.data.PlanCache
import app.network.NetworkClient
import app.text.TextNode
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

// ─── PaymentCoroutine.kt ─────────────────────────────────────────────────
// Coroutine bodies for the cashier: kind 0 creates a pay order
// (POST /api/v1/pay/create), kind 1 reports a finished submit to the
// matching callback, any other kind starts two background jobs in the
// given scope.

class PaymentCoroutine(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?
) {

/**
 * Each arg is cast to the type its kind expects; arguments of the wrong type for that kind throw
 * ClassCastException here, not at construction.
 */
suspend fun run(): Any? = when (kind) {
    0 -> createOrder(arg1 as String, arg2 as String, arg3 as String, arg4 as String)
    1 -> {
        val onSuccess = arg1 as () -> Unit
        val onError = arg2 as () -> Unit
        val isDone = arg3 as MutableState<Boolean>
        val succeeded = arg4 as MutableState<Boolean>
        // Nothing happens until the submit is done; then exactly one callback fires.
        if (isDone.value) {
            if (succeeded.value) onSuccess() else onError()
        }
        Unit
    }
    else -> {
        val scope = arg1 as CoroutineScope
        val networkClient = arg2 as NetworkClient
        // Both jobs are launched into the caller's scope and run concurrently; run returns Unit at
        // once without waiting, and cancelling the scope cancels both.
        scope.launch { runFetch(networkClient, arg3 as PlanCache) }
        scope.launch { runRefresh(networkClient, arg4 as TextNode) }
        Unit
    }
}

/** POST /api/v1/pay/create. Returns null when the API is unreachable or
 *  refuses, or when the reply lacks an order number or pay URL. */
fun createOrder(planSlug: String, cid: String, channel: String, payMethod: String): PayOrder? {
    val body = JSONObject().apply {
        put("plan_slug", planSlug)
        put("cid", cid)
        put("brand", "examplebrand")
        put("channel", channel)
        put("pay_method", payMethod)
    }
    val j = CashierApi.httpPost("${CashierApi.baseUrl()}/api/v1/pay/create", body) ?: return null
    val orderNo = j.optString("order_no")
    val payUrl = j.optString("pay_url")
    // optString gives an empty string for a missing key, so an absent field and an empty one are
    // rejected alike.
    if (orderNo.isEmpty() || payUrl.isEmpty()) return null
    // A reply without a status counts as pending.
    return PayOrder(orderNo, payUrl, j.optString("status", "pending"))
}

}
