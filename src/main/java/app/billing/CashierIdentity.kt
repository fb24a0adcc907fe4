package app.billing

import android.content.Context
import android.provider.Settings
import android.util.Log
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/** Stable anonymous payment-account id, persisted to prefs. Derived with
 *  HMAC-SHA256 from ANDROID_ID when that is a usable 16-char hex value not
 *  in the blocked list; otherwise generated from random bytes. */
internal object CashierIdentity {
    /** ANDROID_ID values that are never used as a device anchor. */
    val BLOCKED_ANDROID_IDS = setOf("9774d56d682e549c", "0000000000000000", "ffffffffffffffff")
    private const val PREFS = "redsocket"

    fun resolveCid(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A stored 16-char id always wins, so the id stays fixed once resolved even if ANDROID_ID
        // changes later. A stored value of any other length is ignored and replaced.
        prefs.getString("redsocket_cid", "")
            ?.takeIf { it.length == 16 }
            ?.let { return it }
        var unreadable = false
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.trim()?.lowercase() ?: ""
        } catch (t: Throwable) {
            Log.w("CashierIdentity", "ANDROID_ID unreadable: ${t.javaClass.simpleName}")
            unreadable = true
            ""
        }
        // The value must be exactly 16 hex digits; it was lowercased above, so uppercase digits
        // from the system also pass.
        val usable = !unreadable
            && androidId.length == 16
            && androidId.all { it.isDigit() || it in 'a'..'f' }
            && androidId !in BLOCKED_ANDROID_IDS
        val derived = if (usable) {
            try { deriveStableCid(androidId) } catch (t: Throwable) {
                Log.w("CashierIdentity", "HMAC failed: ${t.javaClass.simpleName}"); null
            }
        } else {
            if (!unreadable) {
                Log.w("CashierIdentity", "ANDROID_ID unusable as an anchor; falling back to random")
            }
            null
        }
        // The random fallback is 8 bytes at two hex digits each, so it is also 16 chars and passes
        // the length check on later calls.
        val cid = derived ?: (1..8).joinToString("") { "%02x".format(Random.nextInt(256)) }
        prefs.edit()
            .putString("redsocket_cid", cid)
            .putBoolean("cid_from_ssaid", derived != null)
            .apply()
        Log.i("CashierIdentity", if (derived != null) "cid derived from device (survives reinstall)" else "cid generated randomly; no usable device anchor")
        return cid
    }

    /** HMAC-SHA256(fixed key, androidId | fixed suffix) → first 8 bytes hex =
     *  16-char id. The same androidId always gives the same cid. */
    private fun deriveStableCid(androidId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(
            SecretKeySpec(
                "CID_HMAC_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8),
                "HmacSHA256"
            )
        )
        val out = mac.doFinal("$androidId|id.examplebrand.example".toByteArray(Charsets.UTF_8))
        // Keeps 8 of the 32 MAC bytes. %02x formats a Byte as unsigned, so -1 becomes "ff" and 10
        // becomes "0a"; the result is always 16 chars.
        return out.take(8).joinToString("") { "%02x".format(it) }
    }
}
