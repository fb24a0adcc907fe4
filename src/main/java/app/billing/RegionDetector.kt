/*
 * Works out the user's country from the store country, SIM and network ISO codes, the default time
 * zone and the locale. It then maps that result onto the regions and keyboard languages configured
 * in ConfigManager. detectRegion reports the first available source as a RegionInfo.
 * detectCountryCode combines it with getSimAndNetworkCountries, countryFromTimeZone and
 * getInputLanguages to return a configured country key or null. The object keeps no state of its
 * own and reads ConfigManager on each call.
 */
package app.billing

import android.content.Context
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype
import app.billing.state.ConfigManager
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone

object RegionDetector {

    /**
     * detectRegion maps these zone IDs to CN when no store, SIM or network country is available;
     * "PRC" is a legacy alias ID.
     */
    val chinaTimeZones = setOf(
        "Asia/Shanghai",
        "Asia/Urumqi",
        "Asia/Chongqing",
        "Asia/Harbin",
        "Asia/Kashgar",
        "PRC",
    )

    private val iconBasedCurrencyRegions = setOf(
        // Persian Gulf countries
        "Asia/Dubai",       // UAE
        "Asia/Riyadh",      // Saudi Arabia
        "Asia/Baghdad",     // Iraq
        "Asia/Qatar",       // Qatar
        "Asia/Kuwait",      // Kuwait
        "Asia/Bahrain",     // Bahrain
        "Asia/Muscat",      // Oman
        "Asia/Aden",        // Yemen
        // Levant countries
        "Asia/Amman",       // Jordan
        "Asia/Beirut",      // Lebanon
        "Asia/Damascus",    // Syria
        "Asia/Gaza",        // Palestine
        "Asia/Hebron",      // West Bank
        // Egypt
        "Africa/Cairo",
    )

    /**
     * Sources are tried in a fixed order: store, SIM, network, time zone, then locale, and the
     * first non-empty one wins with its source label. Example: storeCountry " de " becomes "DE"
     * from "store"; with no store value and SIM "fr", the result is "FR" from "sim". The timezone
     * field is the default zone ID whichever source wins.
     */
    fun detectRegion(
        context: android.content.Context,
        storeCountry: String?,
    ): RegionInfo {
        val timezone = TimeZone.getDefault().id
        // Primary source
        storeCountry?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }?.let {
            return RegionInfo(it, "store", timezone)
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // SIM
        tm?.simCountryIso
            ?.uppercase()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                return RegionInfo(it, "sim", timezone)
            }
        // Network
        tm?.networkCountryIso
            ?.uppercase()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                return RegionInfo(it, "network", timezone)
            }
        // Timezone-based overrides for China and Iran
        if (timezone in chinaTimeZones) {
            return RegionInfo("CN", "timezone", timezone)
        }
        // Iran is matched by its zone ID or by the "Iran" alias.
        if (timezone == "Asia/Tehran" || timezone == "Iran") {
            return RegionInfo("IR", "timezone", timezone)
        }

        // Locale last
        val locale =
            Locale.getDefault()
                .country
                .uppercase()
                .ifEmpty { "US" }

        // A locale with no country reports "US", so the country returned by this function is never
        // empty.
        return RegionInfo(locale, "locale", timezone)
    }

    /**
     * Returns a key of ConfigManager.freedomRegions with the map's own casing, a country from the
     * time zone or keyboard lookup, or null.
     */
    fun detectCountryCode(context: android.content.Context): String? {
        val regions = ConfigManager.freedomRegions
        // storeCountry is null here, so detection falls to SIM, network, the time zone override or
        // the locale.
        val region = detectRegion(
            context = context,
            storeCountry = null,
        )
        // 1) SIM/Network country codes
        getSimAndNetworkCountries(context).forEach { iso ->
            regions.keys.firstOrNull { it.equals(iso, ignoreCase = true) }?.let {
                return it
            }
        }
        // 2) Detected region country
        regions.keys.firstOrNull { it.equals(region.country, ignoreCase = true) }?.let {
            return it
        }
        // 3) Timezone-based match
        val tzCountry = countryFromTimeZone(region.timezone)
        tzCountry?.let {
            return it
        }
        // 4) Keyboard language (only if above are unknown)
        val ime = ConfigManager.freedomKeyboards

        // Keyboard matching runs only when keyboard config and device languages are both
        // non-empty.
        if (ime.isNotEmpty()) {
            val langs = getInputLanguages(context)

            if (langs.isNotEmpty()) {
                var country: String? = null

                // Entries are scanned in map order, and each configured value is lowercased before
                // lookup. The first entry with any value among the device languages wins; for
                // example, an entry listing "FA" matches a device language "fa".
                for (c in ime) {
                    val values = c.value

                    if (values.isEmpty()) {
                        continue
                    }

                    for (x in values) {
                        val value = x.lowercase(Locale.ROOT)

                        if (langs.contains(value)) {
                            country = c.key
                            break
                        }
                    }

                    if (country != null) {
                        break
                    }
                }

                // In strict mode, a keyboard match counts only when the device reports no SIM or
                // network country. Otherwise this returns null at once instead of falling through.
                country?.let { return if (ConfigManager.freedomKeyboardStrict) {
                    val sim = getSimAndNetworkCountries(context).firstOrNull()
                    if (sim.isNullOrEmpty()) {
                        it
                    } else {
                        null
                    }
                } else {
                    it
                } }
            }
        }

        return null
    }

    /**
     * Walks freedomRegions in iteration order and returns the first country with a key that equals
     * the trimmed ID or is a prefix of it, ignoring case. For example, a key "America/" would
     * match "america/Chicago". Blank input returns null.
     */
    fun countryFromTimeZone(timezone: String): String? {
        val trimmed = timezone.trim()

        if (trimmed.isEmpty()) {
            return null
        }

        val regions = ConfigManager.freedomRegions

        for (entry in regions) {
            val country = entry.key
            val keys = entry.value

            for (key in keys) {
                if (trimmed.equals(key, ignoreCase = true)) {
                    return country
                }

                // regionMatches fails when the ID is shorter than the key, so this accepts only
                // keys that are prefixes of the ID.
                if (trimmed.regionMatches(0, key, 0, key.length, ignoreCase = true)) {
                    return country
                }
            }
        }

        return null
    }

    /**
     * Collects primary language codes, first from enabled keyboard subtypes and then from system
     * locales, into an insertion-ordered set without duplicates.
     */
    fun getInputLanguages(
        context: android.content.Context,
    ): LinkedHashSet<String> {
        val langs = linkedSetOf<String>()

        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            if (imm != null) {
                val methods: List<InputMethodInfo> = imm.enabledInputMethodList.orEmpty()

                for (m in methods) {
                    // Passing true also includes implicitly enabled subtypes.
                    val subtypes: List<InputMethodSubtype> =
                        imm.getEnabledInputMethodSubtypeList(m, true).orEmpty()

                    for (s in subtypes) {
                        // The subtype's locale string is the fallback when it has no language tag.
                        val tag = if (s.languageTag.isNullOrEmpty()) {
                            s.locale.toString()
                        } else {
                            s.languageTag
                        }

                        if (tag.isNullOrEmpty()) {
                            continue
                        }

                        // Only the primary language is kept, so "en-US" and "pt_BR" become "en"
                        // and "pt".
                        val lang =
                            tag.substringBefore('-')
                                .substringBefore('_')
                                .lowercase(Locale.ROOT)

                        langs += lang
                    }
                }
            }
        } catch (_: Throwable) {
        }

        // System locales are read in a separate try, so a failure while reading keyboards still
        // leaves these languages. Any error here keeps the set as built so far.
        try {
            val list = context.resources.configuration.locales

            for (i in 0 until list.size()) {
                val loc = list[i]
                val lang = loc.language.lowercase(Locale.ROOT)

                langs += lang
            }
        } catch (_: Throwable) {
        }
        return langs
    }

    /**
     * Returns the SIM code, then the network code, uppercased, with empty codes dropped and
     * duplicates removed in order. SIM "us" and network "us" give ["US"], and any throwable gives
     * an empty list.
     */
    fun getSimAndNetworkCountries(
        context: android.content.Context,
    ): List<String> {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val sim = tm?.simCountryIso
                ?.uppercase(Locale.ROOT)
                ?.takeIf { it.isNotEmpty() }
            val net = tm?.networkCountryIso
                ?.uppercase(Locale.ROOT)
                ?.takeIf { it.isNotEmpty() }
            listOfNotNull(sim, net).toSet().toList()
        } catch (_: Throwable) {
            emptyList()
        }
    }
}
