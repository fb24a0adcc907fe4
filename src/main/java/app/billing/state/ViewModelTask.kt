package app.billing.state

import android.content.Context
import androidx.compose.runtime.MutableState
import com.android.billingclient.api.ProductDetails
import com.velvatro.android.MainActivity
import com.velvatro.android.VpnViewModel
import app.billing.CashierApi
import app.coroutines.JobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Persists the split-tunnel app list and mode to the settings preferences. */
internal suspend fun saveAllowedApps(apps: Set<String>, mode: String) {
    try {
        val jsonArr = JSONArray()
        for (pkg in apps) jsonArr.put(pkg)
        val json = jsonArr.toString()
        // Without an activity instance nothing is saved or logged; errors are logged, never
        // thrown.
        val prefs = MainActivity.instance?.applicationContext?.getSharedPreferences("rostam_settings", Context.MODE_PRIVATE)
        if (prefs != null) {
            prefs.edit()
                .putString("allowed_apps_json", json)
                .putString("split_tunnel_mode", mode)
                .apply()
            android.util.Log.i("VpnViewModel", "Saved split tunnel: mode=$mode, ${apps.size} apps (persisted)")
        }
    } catch (e: Exception) {
        android.util.Log.e("VpnViewModel", "saveAllowedApps error: ${e.message}")
    }
}

/** POSTs `{code, cid}` to the claim endpoint; true only when the reply is ok and entitled. */
internal suspend fun claimCode(code: String, cid: String): Boolean {
    val body = JSONObject().apply {
        put("code", code); put("cid", cid)
    }
    val r = CashierApi.httpPost(CashierApi.baseUrl() + "/api/v1/auth/claim", body)
    // A null reply or a missing flag counts as not entitled.
    return r != null && r.optBoolean("ok", false) && r.optBoolean("entitled", false)
}

// Requests an account code once the state turns true.
internal suspend fun requestAccountIfPaid(model: VpnViewModel, paidState: MutableState<Boolean>) {
    if (!paidState.value) return
    model.requestAccountCode()
}

// Stores the product's id in this state.
internal suspend fun MutableState<String?>.setProductId(purchase: ProductDetails) {
    this.value = purchase.productId
}

// Launches a job in place of the holder's current one; returns false if
// another job took the empty slot first.
internal suspend fun launchOnce(scope: CoroutineScope, holder: JobHolder): Boolean {
    // Taking the old job out first empties the slot, so the new job can claim it with
    // compareAndSet.
    val old = holder.activeJob.getAndSet(null)
    // The new job's only work is cancelling the old one and waiting for it to finish.
    val job = scope.launch {
        old?.cancelAndJoin()
    }
    // Gives up and returns false as soon as another caller has filled the slot.
    while (!holder.activeJob.compareAndSet(null, job)) {
        if (holder.activeJob.get() != null) return false
    }
    return true
}
