/*
 * Runs one of five operations chosen by caseIndex, each parameterised by the single input string,
 * and returns an untyped result the caller must cast. Case 0 stores the split-tunnel mode in
 * shared preferences. Cases 1 to 3 and the default case call the cashier HTTP API through
 * CashierApi against its baseUrl. Each network case turns a missing response into its own empty
 * value: null, false or an empty list. As a suspend function type it is invoked like a lambda with
 * a CoroutineScope, which no case uses.
 */
package app.billing.state

import android.content.Context
import app.billing.CashierApi
import app.billing.Plan
import app.billing.UsageStatus
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import org.json.JSONObject

// caseIndex selects which request is made with input.
internal class BackendRequest(
    private val input: String,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                try {
                    // With no activity instance the safe-call chain skips the write, but the info
                    // log still runs. apply() queues the write instead of blocking.
                    val appCtx = com.velvatro.android.MainActivity.instance?.applicationContext
                    appCtx?.getSharedPreferences("rostam_settings", Context.MODE_PRIVATE)?.edit()?.putString("split_tunnel_mode", input)?.apply()
                    android.util.Log.i("VpnViewModel", "Split tunnel mode set to $input")
                } catch (e: Exception) {
                    android.util.Log.e("VpnViewModel", "setSplitTunnelMode persist error: ${e.message}")
                }
            }
            1 -> {
                val body = JSONObject().put("cid", input)
                // Posts {"cid": input}. Returns null when there is no response or when "code" is
                // absent or empty, because optString gives "" for a missing key.
                val resp = CashierApi.httpPost("${CashierApi.baseUrl()}/api/v1/account/code", body)
                    ?: return null
                val code = resp.optString("code")
                return if (code.isEmpty()) null else code
            }
            2 -> {
                // A missing response and an absent "paid" field both read as unpaid.
                val resp = CashierApi.httpGet("${CashierApi.baseUrl()}/api/v1/pay/status?order_no=$input") ?: return false
                return resp.optBoolean("paid", false)
            }
            3 -> {
                // The region comes from input, while the brand parameter is fixed.
                val resp = CashierApi.httpGet("${CashierApi.baseUrl()}/api/v1/plans?brand=dollarvpn&region=$input")
                    ?: return emptyList<Any>()
                val arr = resp.optJSONArray("plans") ?: return emptyList<Any>()
                return (0 until arr.length()).mapNotNull { i ->
                    val o = arr.optJSONObject(i) ?: return@mapNotNull null
                    // Prefers plan_slug, then slug. Entries that are not objects, or that have
                    // neither key, are dropped.
                    val key = o.optString("plan_slug", o.optString("slug"))
                    if (key.isEmpty()) return@mapNotNull null
                    val currency = o.optString("currency", "USD")
                    // Prefers amount_display. Otherwise it uses amount_cents / 100, e.g. 499 →
                    // 4.99, and 0.0 if both are absent.
                    val price = o.optDouble("amount_display", o.optDouble("amount_cents", 0.0) / 100.0)
                    val label = o.optString("label", o.optString("name"))
                    val sym = when (currency.uppercase(Locale.ROOT)) {
                        "USD" -> "$"; "EUR" -> "€"; "CNY" -> "¥"; else -> ""
                    }
                    // Whole prices lose their decimals: 5.0 → "5" but 4.99 → "4.99". "%.2f"
                    // formats with the default locale.
                    val priceStr = if (price == price.toLong().toDouble()) price.toLong().toString() else "%.2f".format(price)
                    // Known currencies get a prefix symbol, e.g. "$5". Others get a suffix code,
                    // e.g. "120 JPY".
                    val display = if (sym.isNotEmpty()) "$sym$priceStr" else "$priceStr $currency"
                    Plan(slug = key, label = label, price = display)
                }
            }
            else -> {
                // Reached for every index other than 0 to 3. Absent numeric or boolean fields read
                // as 0 or false, region_select defaults to "on" and period_days to 30.
                val resp = CashierApi.httpGet("${CashierApi.baseUrl()}/api/v1/usage?cid=$input") ?: return null
                return UsageStatus(
                    usedMb = resp.optLong("used_mb"),
                    freeQuotaMb = resp.optLong("free_quota_mb"),
                    remainingMb = resp.optLong("remaining_mb"),
                    overQuota = resp.optBoolean("over_quota"),
                    unlimited = resp.optBoolean("unlimited"),
                    paid = resp.optBoolean("paid"),
                    regionSelect = resp.optString("region_select", "on"),
                    periodDays = resp.optInt("period_days", 30),
                )
            }
        }
        // Only case 0 reaches here; the other cases return from within their branch.
        return kotlin.Unit
    }
}
