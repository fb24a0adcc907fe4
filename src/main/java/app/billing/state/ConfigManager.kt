package app.billing.state

/** The active remote configuration's values that the app reads. */
object ConfigManager {
    /** The cashier API: its base URLs, first one first. */
    @Volatile
    var apiConfig: ApiConfig = ApiConfig(emptyList())

    /** The config servers and mirror templates the last config listed (Endpoints.config reads them). */
    @Volatile
    var configBases: List<String> = emptyList()

    @Volatile
    var mirrorTemplates: List<String> = emptyList()

    /** Transport names in the order to try, per upper-case region, with a "default" entry. */
    @Volatile
    var transportOrder: Map<String, List<String>> = emptyMap()

    /** The ads policy: mode per region, opt-out regions, interval, ad sources and the ad server's URL. */
    @Volatile
    @JvmField
    var adsPolicy: AdsConfig = AdsConfig.DEFAULT

    fun getAdsPolicy(): AdsConfig = adsPolicy

    /** The free tier's bandwidth throttle. */
    @Volatile
    var throttle: ThrottleConfig = ConfigDefaults.defaultThrottle()

    /** When the in-app review may be asked for. */
    @Volatile
    var review: ReviewConfig = ReviewConfig.DEFAULT

    /** Regions where the paywall stays off: upper-case country -> time zones (or prefixes), and -> keyboard languages. */
    @Volatile
    var freedomRegions: Map<String, List<String>> = emptyMap()

    @Volatile
    var freedomKeyboards: Map<String, List<String>> = emptyMap()

    /** A keyboard language counts only when no SIM or network country is known. */
    @Volatile
    var freedomKeyboardStrict: Boolean = false
}

/** The cashier API's base URLs, as the remote config lists them, and its API key. */
class ApiConfig(private val bases: List<String>, val apiKey: String = "") {
    fun urls(): List<String> = bases
}
