package app.billing.state

import org.json.JSONArray
import org.json.JSONObject

/** Parses the active config JSON into ConfigManager. */
object RemoteConfigCache {
    fun update(json: String) {
        val root = JSONObject(json)
        root.optJSONObject("api")?.let {
            ConfigManager.apiConfig = ApiConfig(strings(it.optJSONArray("base_urls")), it.optString("api_key"))
        }
        root.optJSONObject("config")?.let {
            ConfigManager.configBases = strings(it.optJSONArray("base_urls"))
            ConfigManager.mirrorTemplates = strings(it.optJSONArray("mirror_templates"))
        }
        root.optJSONObject("transport_order")?.let { order ->
            ConfigManager.transportOrder = order.keys().asSequence().associate { it.uppercase().let { k -> if (k == "DEFAULT") "default" else k } to strings(order.optJSONArray(it)) }
        }
    }

    private fun strings(arr: JSONArray?): List<String> =
        if (arr == null) emptyList() else (0 until arr.length()).map { arr.optString(it) }.filter { it.isNotEmpty() }
}
