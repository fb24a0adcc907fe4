/*
 * Holds a detected country code, the source that produced it, and the device time zone.
 */
package app.billing

data class RegionInfo(
    val country: String,
    val source: String,
    val timezone: String,
)
