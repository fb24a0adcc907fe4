package app.billing.state

import java.util.Comparator

/**
 * Orders by appName without regard to case by comparing lowercased copies.
 */
class ServerNameComparator : Comparator<AppInfoUi> {
    override fun compare(a: AppInfoUi, b: AppInfoUi) =
        a.appName.lowercase().compareTo(b.appName.lowercase())
}
