// Declaration: the logging helper the decompiled DispatchRunnable (kind 17) reports a failed task through.
package app.image

object ResourceImage {
    @JvmStatic fun logFailure(tag: String, message: String, error: Throwable) {
        android.util.Log.e(tag, message, error)
    }
}
