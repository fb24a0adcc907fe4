package app.billing.state

import java.util.Comparator

/**
 * Orders by label without regard to case by comparing lowercased copies.
 */
class AppLabelComparator : Comparator<AppInfoUi> {
    override fun compare(a: AppInfoUi, b: AppInfoUi) =
        a.label.lowercase().compareTo(b.label.lowercase())
}
