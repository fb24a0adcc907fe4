package app.billing

/**
 * Data usage and entitlement figures.
 *   regionSelect   — "on", "until_quota" or any other value (see [isAvailable])
 */
data class UsageStatus(
    val usedMb: Long,
    val freeQuotaMb: Long,
    val remainingMb: Long,
    val overQuota: Boolean,
    val unlimited: Boolean,
    val paid: Boolean,
    val regionSelect: String,
    val periodDays: Int,
) {
    /**
     * Whether the manual region picker is available: always when paid or when regionSelect is
     * "on", and for "until_quota" only while the quota is not used up. Any other value gives false.
     */
    val isAvailable: Boolean
        get() = paid || regionSelect == "on" || (regionSelect == "until_quota" && !overQuota)
}
