package app.billing.state

/** Where the remote config comes from, and the transport order per region. */
object Endpoints {
    /** The code's fixed config host (a placeholder here). */
    private const val CONFIG_HOST = "https://config.example"

    /** Comma-separated config base URLs put before all others, e.g. a local server on this machine. */
    const val CONFIG_BASE_PROPERTY = "velvatro.config.base"

    val config = ConfigServers()

    class ConfigServers {
        /** Mirror URL templates, each with a "{url}" slot. */
        val mirrorTemplates: List<String> get() = ConfigManager.mirrorTemplates

        /** The override list first, then the servers the last config named, then the fixed host. */
        fun baseUrls(): List<String> {
            val override = System.getProperty(CONFIG_BASE_PROPERTY).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            return (override + ConfigManager.configBases + CONFIG_HOST).map { it.trimEnd('/') }.distinct()
        }
    }

    fun transportOrder(region: String): Collection<String> =
        ConfigManager.transportOrder[region.uppercase()] ?: ConfigManager.transportOrder["default"] ?: emptyList()
}
