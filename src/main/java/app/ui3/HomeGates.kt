package app.ui3

/**
 * Flags and quota values that decide what the home screen shows.
 */
data class HomeGates(
    val regionLocked: Boolean,
    val sellingPremium: Boolean,
    val quotaRenews: Boolean,
    val showMeter: Boolean,
    val fraction: Float,
    val remainingMb: Long,
    val overQuota: Boolean,
    val reducedSpeed: Boolean,
    val freeSpeed: String?,
    val quotaStops: Boolean
)
