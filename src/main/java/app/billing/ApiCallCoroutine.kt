package app.billing

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The CashierApi calls block, so every function runs its request inside
// withContext(Dispatchers.IO).

/**
 * POST /api/v1/cid/register with the device's cid, time zone and lmt.
 * Returns null when the request yields no response.
 */
suspend fun registerCid(
    cid: String,
    tz: String,
    lmt: Int,
): Registration? = withContext(Dispatchers.IO) {
    val payload = JSONObject().apply {
        put("cid", cid)
        put("brand", "dollarvpn")
        put("tz", tz)
        put("lmt", lmt)
    }
    val obj = CashierApi.httpPost("${CashierApi.baseUrl()}/api/v1/cid/register", payload)
        ?: return@withContext null
    Registration(
        tier = obj.optString("tier", "free"),
        product = obj.optString("product"),
        paidUntil = obj.optString("paid_until"),
    )
}

/**
 * GET /api/v1/ad/should-show for the interstitial slot.
 *
 * @return 0 when the ad may be shown (also when the request yields no response); otherwise the
 * seconds to wait: the server's retry_after_secs when positive, else [fallbackRetrySecs], or 300
 * when that is not positive.
 */
suspend fun shouldShowAd(cid: String, region: String, fallbackRetrySecs: Int): Int =
    withContext(Dispatchers.IO) {
        val url = Uri.parse(CashierApi.baseUrl() + "/api/v1/ad/should-show").buildUpon()
            .appendQueryParameter("cid", cid)
            .appendQueryParameter("brand", "dollarvpn")
            .appendQueryParameter("region", region)
            .appendQueryParameter("slot", "interstitial")
            .build()
            .toString()

        // A failed request lets the ad show.
        val resp = CashierApi.httpGet(url)
            ?: return@withContext 0

        // A response without "show" is treated as allowed.
        if (resp.optBoolean("show", true)) 0
        else resp.optInt("retry_after_secs", 0).takeIf { it > 0 }
            ?: if (fallbackRetrySecs <= 0) 300 else fallbackRetrySecs
    }
