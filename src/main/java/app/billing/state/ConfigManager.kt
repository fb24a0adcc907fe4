package app.billing.state

/** The active remote configuration's values that the app reads. */
object ConfigManager {
    /** The cashier API: its base URLs, first one first. */
    @Volatile
    var apiConfig: ApiConfig = ApiConfig(emptyList())
}

/** The cashier API's base URLs, as the remote config lists them. */
class ApiConfig(private val bases: List<String>) {
    fun urls(): List<String> = bases
}
