// A merged static holder (its name is the minified one the callers use). The members here fetch, check and store
// the remote config: H fetches one config URL with its ETag, R stores a fetched config, C checks one, q reads the
// stored one, Q gives the signing certificate's SHA-256 and G stands for the mirror image payload reader.
@file:Suppress("ClassName")

package android.support.v4.media.session

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import app.billing.state.FetchResult
import app.billing.state.RemoteConfigCache
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import org.json.JSONObject

object b_2 {
    private const val CONFIG_FILE = "remote-config.json"

    /** GET base + path with the stored ETag: 304 is UpToDate, 404 NotFound, 200 is stored through R. */
    @JvmStatic
    fun H(context: Context, base: String, path: String): FetchResult {
        val prefs = context.getSharedPreferences("redsocket", 0)
        return try {
            val connection = URL(base.trimEnd('/') + path).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            connection.setRequestProperty("Accept", "application/json")
            val etag = prefs.getString("config_etag", null)
            if (etag != null && File(context.filesDir, CONFIG_FILE).exists()) connection.setRequestProperty("If-None-Match", etag)
            when (connection.responseCode) {
                304 -> FetchResult.UpToDate
                404 -> FetchResult.NotFound
                200 -> R(context, prefs, connection.inputStream.use { it.readBytes() }, connection.getHeaderField("ETag"),
                    base, connection.contentType, path)
                else -> { Log.w("RemoteConfig", "$base$path returned ${connection.responseCode}"); FetchResult.Unreachable }
            }
        } catch (e: Exception) {
            Log.w("RemoteConfig", "$base$path failed: " + e.javaClass.simpleName + ": " + e.message)
            FetchResult.Unreachable
        }
    }

    /** Stores a fetched config (with its ETag) in filesDir/remote-config.json and applies it, if it checks out. */
    @JvmStatic
    fun R(context: Context, prefs: SharedPreferences, body: ByteArray, etag: String?, source: String?, contentType: String?, path: String): FetchResult {
        if (contentType != null && !contentType.contains("json")) {
            Log.w("RemoteConfig", "$source$path answered $contentType, not JSON"); return FetchResult.Unreachable
        }
        val text = body.toString(Charsets.UTF_8)
        if (!C(text)) { Log.w("RemoteConfig", "config from ${source ?: "mirror"}$path failed validation"); return FetchResult.Unreachable }
        if (text == q(context)) {
            prefs.edit().putString("config_etag", etag).apply()
            return FetchResult.UpToDate
        }
        File(context.filesDir, CONFIG_FILE).writeText(text)
        prefs.edit().putString("config_etag", etag).apply()
        RemoteConfigCache.update(text)
        return FetchResult.Updated
    }

    /** A config is a JSON object with a transport block. */
    @JvmStatic
    fun C(json: String): Boolean = try { JSONObject(json).optJSONObject("transport") != null } catch (e: Exception) { false }

    /** The stored config's JSON text, "{}" before any was stored. */
    @JvmStatic
    fun q(context: Context): String = File(context.filesDir, CONFIG_FILE).takeIf { it.exists() }?.readText() ?: "{}"

    /** The app's signing certificate's SHA-256 as lower-case hex, "" if the platform gives none. */
    @JvmStatic
    fun Q(context: Context): String = try {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val cert = info.signingInfo?.apkContentsSigners?.firstOrNull()?.toByteArray() ?: ByteArray(0)
        if (cert.isEmpty()) "" else MessageDigest.getInstance("SHA-256").digest(cert).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        ""
    }

    /** The payload hidden in a mirror's image. Its format is not decoded here: no payload, so mirrors count as Unreachable. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun G(image: ByteArray): ByteArray? = null

    /** Compose's Font(resId, weight) (merged here by R8), as AppTypography builds its font family. */
    @JvmStatic
    fun b(resId: Int, weight: androidx.compose.ui.text.font.FontWeight): androidx.compose.ui.text.font.Font =
        androidx.compose.ui.text.font.Font(resId, weight)
}
