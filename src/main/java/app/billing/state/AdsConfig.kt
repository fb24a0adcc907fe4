/*
 * Holds the ad settings and picks the ad mode for a region: a disabled config always yields "off";
 * otherwise the upper-cased region key is looked up in regionModes, falling back to defaultMode.
 */
package app.billing.state

import java.util.Locale

// ── Ad configuration ──────────────────────────

data class AdsConfig(
    val enabled: Boolean,
    val defaultMode: String,
    val regionModes: Map<String, String>,
    val optOutRegions: Set<String>,
    val intervalSecs: Int,
    val graceConnects: Int,
    val admobAd: AdSource,
    val rostamAdtech: AdSource,
    val adtechUrl: String,
    val admobSharePct: Int,
    val admobShareRegions: Map<String, String>,
) {
    /** Resolve mode for a given region. Checks regionModes override, then defaults. */
    fun getModeForRegion(region: String?): String {
        if (!enabled) return "off"
        // A null region becomes the empty key, so it only matches an entry stored under "" and
        // otherwise gets defaultMode. Locale.ROOT makes "us" and "US" resolve alike on any device
        // locale.
        val rk = region?.uppercase(Locale.ROOT) ?: ""
        return regionModes[rk] ?: defaultMode
    }

    companion object {
        /**
         * Fallback config: ads on in "always" mode everywhere, zero interval and grace connects,
         * admobSharePct at 100.
         */
        val DEFAULT = AdsConfig(
            enabled = true,
            defaultMode = "always",
            regionModes = emptyMap(),
            optOutRegions = emptySet(),
            intervalSecs = 0,
            graceConnects = 0,
            admobAd = AdSource.DEFAULT,
            rostamAdtech = AdSource.DEFAULT,
            adtechUrl = "",
            admobSharePct = 100,
            admobShareRegions = emptyMap(),
        )

        val validModes = setOf("always", "after_quota", "sponsor", "off")
    }
}
