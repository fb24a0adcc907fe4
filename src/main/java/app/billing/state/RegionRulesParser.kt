package app.billing.state

import org.json.JSONObject
import java.util.Locale

object RegionRulesParser {
    fun parse(rules: JSONObject?): AdSource {
        // Null rules fall back to AdSource.DEFAULT.
        if (rules == null) return AdSource.DEFAULT
        val regions = mutableSetOf<String>()
        rules.optJSONArray("off_regions")?.let { array ->
            for (i in 0 until array.length()) {
                // Uppercasing with Locale.ROOT keeps codes locale-independent. Duplicates collapse
                // in the set.
                regions.add(array.getString(i).uppercase(Locale.ROOT))
            }
        }
        return AdSource(
            offRegions = regions,
            enabled = rules.optBoolean("enabled", true),
        )
    }
}
