package app.ui

import android.util.Log

/** Error lines logged as one prefix plus a possibly missing message, under the caller's tag. */
object AppLog {
    @JvmStatic
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + (message ?: "(no message)"))
    }
}
