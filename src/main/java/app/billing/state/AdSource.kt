package app.billing.state

/**
 * Ad source policy: whether ads are enabled and the upper-case country codes
 * in which they stay off. A missing country is checked as an empty code.
 */
data class AdSource(
    val enabled: Boolean,
    val offRegions: Set<String>,
) {
    fun isRegionAllowed(country: String?): Boolean {
        if (!enabled) return false
        // A null country is checked as an empty code; other codes are upper-cased before the
        // lookup.
        return (country?.uppercase() ?: "") !in offRegions
    }

    companion object {
        /** Enabled with no excluded regions. */
        val DEFAULT: AdSource = AdSource(enabled = true, offRegions = emptySet())
    }
}
