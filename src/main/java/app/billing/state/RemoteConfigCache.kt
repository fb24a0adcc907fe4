/*
 * Parses a config JSON string into the ConfigManager fields, one top-level section at a time. Each
 * section that is present replaces its fields, while an absent section leaves earlier values in
 * place, so a partial config layers over the previous one. String arrays go through strings,
 * region-keyed maps through byRegion, and the "ads" object through adsPolicy.
 */
package app.billing.state

import org.json.JSONArray
import org.json.JSONObject

/** Parses the active config JSON into ConfigManager. */
object RemoteConfigCache {
    /**
     * A malformed string throws from the JSONObject constructor before any field is written, so a
     * bad config leaves ConfigManager unchanged.
     */
    fun update(json: String) {
        val root = JSONObject(json)
        root.optJSONObject("api")?.let {
            ConfigManager.apiConfig = ApiConfig(strings(it.optJSONArray("base_urls")), it.optString("api_key"))
        }
        root.optJSONObject("config")?.let {
            ConfigManager.configBases = strings(it.optJSONArray("base_urls"))
            ConfigManager.mirrorTemplates = strings(it.optJSONArray("mirror_templates"))
        }
        // Keys are upper-cased, except "default" in any casing, which stays lower-case so that the
        // fallback lookup in Endpoints.transportOrder finds it: "ir" becomes "IR" and "Default"
        // becomes "default".
        root.optJSONObject("transport_order")?.let { order ->
            ConfigManager.transportOrder = order.keys().asSequence().associate { it.uppercase().let { k -> if (k == "DEFAULT") "default" else k } to strings(order.optJSONArray(it)) }
        }
        // Missing keys here read as 0 and false, not as the previous throttle values.
        root.optJSONObject("throttle")?.let {
            ConfigManager.throttle = ThrottleConfig(ConfigDefaults.clampNonNegative(it.optInt("free_kbps")), it.optBoolean("enabled"), it.optBoolean("hard_stop"))
        }
        // Unlike throttle, each missing key falls back to ReviewConfig.DEFAULT.
        root.optJSONObject("review")?.let {
            val d = ReviewConfig.DEFAULT
            ConfigManager.review = ReviewConfig(it.optBoolean("enabled", d.enabled), it.optInt("min_sustained_secs", d.minSustainedSecs),
                it.optInt("min_good_sessions", d.minGoodSessions), it.optInt("min_days_since_first_use", d.minDaysSinceFirstUse),
                it.optInt("ask_cooldown_days", d.askCooldownDays))
        }
        root.optJSONObject("ads")?.let { ConfigManager.adsPolicy = adsPolicy(it) }
        root.optJSONObject("freedom")?.let {
            ConfigManager.freedomRegions = byRegion(it.optJSONObject("regions"))
            ConfigManager.freedomKeyboards = byRegion(it.optJSONObject("keyboards"))
            ConfigManager.freedomKeyboardStrict = it.optBoolean("keyboard_strict")
        }
    }

    /**
     * If two keys differ only by case, associate keeps the one iterated last.
     */
    private fun byRegion(obj: JSONObject?): Map<String, List<String>> =
        obj?.keys()?.asSequence()?.associate { it.uppercase() to strings(obj.optJSONArray(it)) } ?: emptyMap()

    /** The config's "ads" object as AdsConfig: modes outside AdsConfig.validModes and missing keys keep the defaults. */
    private fun adsPolicy(ads: JSONObject): AdsConfig {
        val d = AdsConfig.DEFAULT
        // An entry whose mode is not valid is dropped, so a present object with only bad modes
        // gives an empty map rather than the defaults; a missing opt_out_regions also gives an
        // empty set rather than the default.
        val modes = ads.optJSONObject("region_modes")
        return AdsConfig(
            enabled = ads.optBoolean("enabled", d.enabled),
            defaultMode = ads.optString("default_mode").takeIf { it in AdsConfig.validModes } ?: d.defaultMode,
            regionModes = modes?.keys()?.asSequence()?.filter { modes.optString(it) in AdsConfig.validModes }
                ?.associate { it.uppercase() to modes.optString(it) } ?: d.regionModes,
            optOutRegions = strings(ads.optJSONArray("opt_out_regions")).map { it.uppercase() }.toSet(),
            intervalSecs = ads.optInt("interval_secs", d.intervalSecs),
            graceConnects = ads.optInt("grace_connects", d.graceConnects),
            admobAd = RegionRulesParser.parse(ads.optJSONObject("admob")),
            rostamAdtech = RegionRulesParser.parse(ads.optJSONObject("rostam_adtech")),
            adtechUrl = ads.optString("adtech_url", d.adtechUrl),
            admobSharePct = ads.optInt("admob_share_pct", d.admobSharePct),
            admobShareRegions = ads.optJSONObject("admob_share_regions")?.let { shares ->
                shares.keys().asSequence().associate { it.uppercase() to shares.optString(it) }
            } ?: d.admobShareRegions,
        )
    }

    /**
     * A missing array gives an empty list, and empty entries are filtered out.
     */
    private fun strings(arr: JSONArray?): List<String> =
        if (arr == null) emptyList() else (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotEmpty() }
}
