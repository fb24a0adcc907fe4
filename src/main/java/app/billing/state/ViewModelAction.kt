/*
 * Maps an integer action id to one view-model call, so a single callable class can stand in for
 * many zero-argument UI callbacks. Id 0 returns the created billing client. Every other id runs
 * its side effects and returns Unit.
 */
package app.billing.state

import com.velvatro.android.VpnViewModel

/** Zero-argument UI callbacks on [VpnViewModel], selected by [actionId]. */
internal class ViewModelAction(private val model: VpnViewModel, private val actionId: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (actionId) {
            0  -> return model.createBillingClient()
            // When the region check fails, id 1 does nothing.
            1  -> if (model.adtechAllowedForCurrentRegion()) model.maybeShowInterstitial(enabled = true)
            2  -> model.openPrivacyPolicy()
            3  -> model.openOpenSource()
            // Ids 4, 24 and 26 make the same call, as do ids 22 and 25.
            4  -> model.openPaywallAndLoad()
            5  -> { model.openDataUsage(); model.refreshUsage() }
            6  -> model.dismissSettings()
            7  -> model.selectAllApps()
            8  -> model.deselectAllApps()
            9  -> model.selectRecommendedApps()
            10 -> model.dismissAppSelection()
            11 -> model.dismissPremiumCelebration()
            12 -> model.dismissAbout()
            13 -> model.dismissPrivacyPolicy()
            14 -> model.dismissOpenSource()
            15 -> model.dismissDataUsage()
            16 -> model.dismissPaywall()
            17 -> model.dismissCnPayment()
            18 -> model.dismissAd()
            19 -> model.noteAdNoFill()
            20 -> model.dismissWebPay()
            21 -> model.dismissToast()
            22 -> model.shareDebugLog()
            // Settings are dismissed before the app selection opens.
            23 -> { model.dismissSettings(); model.openAppSelection() }
            24 -> model.openPaywallAndLoad()
            25 -> model.shareDebugLog()
            26 -> model.openPaywallAndLoad()
            27 -> model.toggleSettings()
            // Any id above 28 or below 0 falls to the branch below, which restores the entitlement
            // with a toast.
            28 -> model.openAbout()
            else -> model.restoreEntitlement(surfaceToast = true)
        }
        return Unit
    }
}
