package app.billing.state

import android.content.Context
import android.support.v4.media.session.b_2
import android.util.Log
import app.zalvinor.util.CommonUtils
import com.velvatro.android.VpnViewModel
import com.velvatro.android.ZalvinorBridge
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class RemoteConfigFetcher(
    private val model: VpnViewModel,
    private val context: Context,
) {
    /** Provisions the ZALVINOR transport in the background when the region's transport order lists it. */
    fun provisionZalvinor() {
        // Returns without provisioning when the bridge library is not loaded.
        if (!ZalvinorBridge.isLoaded()) {
            return
        }
        // Provisioning needs the "zalvinor" entry in the current region's transport order.
        if (!Endpoints.transportOrder(model.adPolicyRegion()).contains("zalvinor")) {
            Log.i("VpnViewModel", "[ZALVINOR] not in transport_order here; skipping provisioning")
            return
        }
        // A null profile means nothing was provisioned, so the success line is only logged after a
        // profile loads.
        if (CommonUtils.loadZalvinorProfile(context) == null) {
            return
        }
        Log.i("VpnViewModel", "[ZALVINOR] provisioned in background")
    }

    /**
     * Asks each config server for a newer config (v2 first, falling back to v1 once a server lacks v2),
     * then, if all of them are unreachable, tries the mirrors.
     */
    fun fetchConfig() {
        val config = Endpoints.config
        for (rawTarget in config.baseUrls()) {
            val sharedPreferences = context.getSharedPreferences("redsocket", 0)
            var result: FetchResult
            // "config_no_v2" is a persisted flag. Once it is set, every later server and later run
            // goes straight to v1.
            if (!sharedPreferences.getBoolean("config_no_v2", false)) {
                result = b_2.H(context, rawTarget, "/api/v2/config")
                // A v2 NotFound sets the flag and retries the same server on v1 within this pass.
                if (result == FetchResult.NotFound) {
                    Log.i("RemoteConfig", "no v2 config endpoint here; using v1")
                    sharedPreferences.edit().putBoolean("config_no_v2", true).apply()
                    result = b_2.H(context, rawTarget, "/api/v1/config")
                }
            } else {
                result = b_2.H(context, rawTarget, "/api/v1/config")
            }
            // Only Unreachable moves on to the next server. Updated, UpToDate and NotFound end the
            // whole fetch, mirrors included.
            when (result) {
                FetchResult.Updated -> {
                    Log.i("VpnViewModel", "[CONFIG] newer config stored; applies on next launch")
                    model.loadConfigVersion()
                    return
                }

                FetchResult.UpToDate -> return

                FetchResult.Unreachable -> {}

                FetchResult.NotFound -> return
            }
        }

        for (template in config.mirrorTemplates) {
            // Every mirror targets the first base URL. With no base URLs, mirrors are skipped
            // entirely.
            val baseUrl = config.baseUrls().firstOrNull() ?: return
            val sharedPreferences = context.getSharedPreferences("redsocket", 0)
            val mirrorResult = try {
                // The brand is encoded as a query value, then the whole target URL is encoded
                // again so it can fill the "{url}" slot of the template.
                val encodedTarget = URLEncoder.encode(
                    baseUrl + "/api/v1/config.png?brand=" + URLEncoder.encode("dollarvpn", "UTF-8"),
                    "UTF-8",
                )
                val connection = URL(template.replace("{url}", encodedTarget)).openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 15000
                connection.setRequestProperty("Accept", "image/png,image/*;q=0.8,*/*;q=0.5")
                // Any status other than 200 counts as Unreachable, so the next mirror is tried.
                if (connection.responseCode != 200) {
                    Log.w("RemoteConfig", "mirror returned " + connection.responseCode)
                    FetchResult.Unreachable
                } else {
                    // The body is read in full unless it exceeds 262144 bytes, in which case it is dropped.
                    val body = connection.inputStream.use { input ->
                        val stream = ByteArrayOutputStream()
                        val buffer = ByteArray(8192)
                        // Stays null when the size cap is hit, which is how an oversized body is
                        // told apart from a complete one.
                        var bytes: ByteArray? = null
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) {
                                bytes = stream.toByteArray()
                                break
                            }
                            // The cap is checked before writing. A body of exactly 262144 bytes is
                            // kept, while 262145 is dropped.
                            if (stream.size() + read > 262144) {
                                break
                            }
                            stream.write(buffer, 0, read)
                        }
                        bytes
                    }
                    if (body == null) {
                        Log.w("RemoteConfig", "mirror body over 262144 bytes; ignoring")
                        FetchResult.Unreachable
                    } else {
                        val payload = b_2.G(body)
                        if (payload == null) {
                            Log.w("RemoteConfig", "mirror body carried no payload (${body.size} bytes)")
                            FetchResult.Unreachable
                        } else {
                            b_2.R(context, sharedPreferences, payload, null, null, null, "/api/v1/config")
                        }
                    }
                }
            } catch (e: Throwable) {
                Log.w("RemoteConfig", "mirror fetch failed: " + e.javaClass.simpleName + ": " + e.message)
                FetchResult.Unreachable
            }
            // Uses the same stopping rule as the servers: only Unreachable continues to the next
            // mirror.
            when (mirrorResult) {
                FetchResult.Updated -> {
                    Log.i("VpnViewModel", "[CONFIG] newer config stored; applies on next launch")
                    model.loadConfigVersion()
                    return
                }

                FetchResult.UpToDate -> return

                FetchResult.Unreachable -> {}

                FetchResult.NotFound -> return
            }
        }
    }
}
