package app.billing.state

/**
 * Pairs a version label with a publish time given in milliseconds.
 */
data class Stamp(
    val version: String,
    val publishedAtMillis: Long,
)
