package app.billing.state

import android.net.Uri
import android.util.Log
import app.billing.RegionDetector
import app.billing.shouldShowAd
import com.velvatro.android.MainActivity
import com.velvatro.android.VpnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decides whether an interstitial ad should be shown for the current connection
 * and, if so, builds its URL and publishes it on the view model.
 *
 *  - On happy path: resets `_adDebug`, stores the built URL into `_adUrl`,
 *    and refreshes the popup countdown from `viewModel.adIntervalSecs`.
 *  - On every gate-failed path: logs the reason through [logSkip]; a capped
 *    request also pushes the retry delay into `_nextAdDelaySecs`.
 */
internal class InterstitialAdCoroutine(
    private val viewModel: VpnViewModel,
    private val houseAllowed: Boolean,
) {

    suspend operator fun invoke() {
        val app = MainActivity.instance?.applicationContext ?: run {
            logSkip("no application context")
            return
        }

        // Resolve region & pick a mode.
        val det = RegionDetector.detectRegion(app, null)
        // An empty policy region falls back to the detected one.
        val region = viewModel.adPolicyRegion().ifEmpty { det.country }
        val adsPolicy = ConfigManager.getAdsPolicy()
        val mode = adsPolicy.getModeForRegion(region)

        // Hard gates: rostam_adtech can be disabled for the region, or the
        // region is in `off` mode.
        if (region !in adsPolicy.rostamAdtech) { logSkip("rostam_adtech off for region=$region (config)"); return }
        if (mode == "off") { logSkip("ads off for region=$region (config)"); return }
        // User opt-out: respected only for opt-out regions.
        if (region.uppercase() in adsPolicy.optOutRegions && viewModel._adsDisabled.value) {
            logSkip("user opted out (region=$region)"); return
        }
        // after_quota: only show once the free quota is used up.
        if (mode == "after_quota" && viewModel._usage.value?.overQuota != true) {
            // A null usage snapshot counts as under quota, so after_quota ads are skipped until
            // usage is known.
            logSkip("under free quota (region=$region)"); return
        }

        val cid = viewModel.cid()
        // A negative interval is sent to the cap query as 0.
        val interval = viewModel.adIntervalSecs.coerceAtLeast(0)

        // Frequency cap.
        val remaining = withContext(Dispatchers.IO) {
            shouldShowAd(cid, region, interval)
        }
        // A positive result means capped. For example, 30 seconds remaining sets the countdown to
        // 32, two seconds past the cap.
        if (remaining > 0) {
            // Surface the wait to the countdown so the popup retries on its own,
            // but only when popups are enabled.
            if (viewModel.adIntervalSecs > 0) viewModel._nextAdDelaySecs.value = remaining + 2
            logSkip("capped (region=$region) — retry in ${remaining}s"); return
        }

        // Build the backend URL.
        val allowSponsor = mode == "sponsor"
        // Trailing slashes are trimmed so the path joins with one slash. A blank adtech URL falls
        // back to the first API base, then to a fixed host.
        val adtechBase = adsPolicy.adtechUrl
            .trim()
            .trimEnd('/')
            .ifEmpty { ConfigManager.apiConfig.urls().firstOrNull() ?: "https://adserver.example" }
        val builder = Uri.parse("$adtechBase/ad/interstitial").buildUpon()
            .appendQueryParameter("brand", "dollarvpn")
            .appendQueryParameter("cid", viewModel.cid())
            .appendQueryParameter("region", region)
        builder.appendQueryParameter("lmt", "1")
        // Only sponsor mode restricts the request to sponsor ads.
        if (allowSponsor) builder.appendQueryParameter("sponsor_only_req", "1")
        if (!houseAllowed) builder.appendQueryParameter("no_house", "1")
        val url = builder.build().toString()

        // Only the first six characters of cid are logged, and any ifa value is masked.
        Log.i(
            "CashierAd",
            "region=$region · via=${det.source} · tz=${det.timezone} · " +
                "tier=FREE · mode=$mode · lmt=1 · cid=${viewModel.cid().take(6)}… · " +
                "url=${url.replace(Regex("ifa=[^&]*"), "ifa=<redacted>")}",
        )

        // Guard against the user upgrading or the tunnel dying while we were
        // building the URL.
        if (viewModel._isPaid.value) {
            logSkip("user is now paid")
            return
        }
        // Like the gates above, these drop paths reset isAdLoading through logSkip.
        if (viewModel._connectionState.value !is ConnectedState) {
            logSkip("no longer connected")
            return
        }

        // Ready to show. Reset debug panel + set URL.
        viewModel._adDebug.value = null
        viewModel._adUrl.value = url
        // Re-arm the popup countdown for the next interstitial.
        viewModel._nextAdDelaySecs.value = viewModel.adIntervalSecs
    }

    /**
     * isAdLoading is written on Main, so callers on any dispatcher can skip safely.
     */
    private suspend fun logSkip(message: String) {
        Log.i("CashierAd", "interstitial skipped — $message")
        // Clear the loading state on the main thread.
        withContext(Dispatchers.Main) {
            viewModel.isAdLoading.value = false
        }
    }
}
