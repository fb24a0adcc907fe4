package app.billing.state

import android.support.v4.media.session.b_2
import android.util.Log
import com.velvatro.android.MainActivity
import com.velvatro.android.RedSocketBridge
import com.velvatro.android.VpnViewModel
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import vpn.dollarvpn.app.R

internal fun VpnViewModel.applyQrConfig(code: String) {
    val ctx = MainActivity.instance?.applicationContext ?: return
    val raw = code.trim().removePrefix("examplevpn://c/").trim()
    if (raw.isEmpty() || raw == code.trim()) { _toastMessage.value = "not a config code"; return }
    val verified = RedSocketBridge.unsealConfig(raw, b_2.Q(ctx))
    // Any result that starts with "err:" counts as failed verification and stops here.
    if (verified.startsWith("err:")) { Log.e("RemoteConfig", "QR bootstrap failed verification ($verified)"); _toastMessage.value = "this code is not signed by " + ctx.getString(R.string.app_name); return }
    try {
        val qrRs = JSONObject(verified).optJSONObject("transport")?.optJSONObject("redsocket")
        val qrEntries = qrRs?.optJSONArray("entries")
        if (qrEntries == null || qrEntries.length() == 0) { _toastMessage.value = "code carries no servers"; return }
        val prefs = b_2.q(ctx)
        val current = JSONObject(prefs)
        val rs = current.optJSONObject("transport")?.optJSONObject("redsocket") ?: run { _toastMessage.value = "current config has no transport block"; return }
        // Entries from the code come first, followed by the ones already configured.
        val merged = JSONArray()
        fun add(arr: JSONArray?) { if (arr != null) for (i in 0 until arr.length()) merged.put(arr.get(i)) }
        add(qrEntries); add(rs.optJSONArray("entries"))
        // rs is the nested object inside current, so this edits current in place.
        rs.put("entries", merged)
        // A false result from b_2.C stops before the file is written.
        if (!b_2.C(current.toString())) { _toastMessage.value = "merged config failed validation"; return }
        File(ctx.filesDir, "remote-config.json").writeText(current.toString())
        ctx.getSharedPreferences("redsocket", 0).edit().remove("config_etag").apply()
        Log.i("RemoteConfig", "QR bootstrap applied (+${qrEntries.length()} endpoints)")
    } catch (t: Throwable) {
        Log.e("RemoteConfig", "QR bootstrap merge failed: $t")
        _toastMessage.value = "could not read that code"
        return
    }
    // Reached only when the try block finished; it reads b_2.q(ctx) again rather than reusing
    // current.
    RemoteConfigCache.update(b_2.q(ctx))
    applyRateLimit()
    _toastMessage.value = localizedStatus(R.string.qr_config_applied_ok)
}

internal fun VpnViewModel.reportAutoConnectStatus(msg: String) { _autoConnectStatus.value = msg }
