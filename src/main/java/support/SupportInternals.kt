// Declarations for two helpers LayoutHelpers calls: a non-negative check and a logger.
package support

object IntChecks {
    @JvmStatic fun requireNonNegative(value: Int) = require(value >= 0) { "Expected a non-negative value, got $value" }
}

object Logger {
    @JvmStatic fun log(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
