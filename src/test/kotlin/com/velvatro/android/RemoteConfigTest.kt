/*
 * Checks what the app does with its backend from start. This covers fetching and storing the
 * remote config, registering with the cashier, usage and quota handling, config codes opened as
 * links, throttling and review prompts. A BackendStandIn is started for each test instance, but
 * each test sets Endpoints.CONFIG_BASE_PROPERTY itself before start(); a test that skips this runs
 * without that backend. Several tests rewrite the config directly through RemoteConfigCache.update
 * and then call the view model's appliers. stop resets every ConfigManager static these paths
 * touch, plus the default time zone, so each test begins from defaults.
 */
package com.velvatro.android

import app.billing.state.ApiConfig
import app.billing.state.ConfigManager
import app.billing.state.Endpoints
import backend.BackendStandIn
import android.content.Intent
import android.net.Uri
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.support.v4.media.session.b_2
import java.util.Base64
import org.robolectric.Shadows.shadowOf
import app.billing.state.RemoteConfigCache
import app.billing.state.ThrottleConfig
import java.io.File
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import vpn.dollarvpn.app.R

/** What the app does with its backend at start: the remote config (the setting points the app at the stand-in), registration. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigTest {
    private val backend = BackendStandIn.start()

    @After
    fun stop() {
        finishLaunched()
        backend.stop()
        System.clearProperty(Endpoints.CONFIG_BASE_PROPERTY)
        ConfigManager.apiConfig = ApiConfig(emptyList())
        ConfigManager.configBases = emptyList()
        ConfigManager.transportOrder = emptyMap()
        ConfigManager.throttle = ThrottleConfig.DEFAULT
        ConfigManager.freedomRegions = emptyMap()
        TimeZone.setDefault(zone)
    }

    /**
     * Initialized when the instance is created, before any test changes the default zone, even
     * though it is declared after stop.
     */
    private val zone = TimeZone.getDefault()

    @Test
    fun startFetchesTheConfigAndFallsBackToV1WhereV2IsMissing() {
        // With v2 switched off, start must end with the backend's URL as the only api URL, a
        // stored schema of 1 and a preference flag recording that v2 is absent.
        backend.configV2 = false
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val activity = start()
        idleUntil { ConfigManager.apiConfig.urls() == listOf(backend.baseUrl) }
        // v2 answered NotFound: v1's config is stored and applied, and later fetches go straight to v1
        assertTrue(activity.getSharedPreferences("redsocket", 0).getBoolean("config_no_v2", false))
        assertEquals(1, JSONObject(File(activity.filesDir, "remote-config.json").readText()).getInt("schema"))
        assertEquals(listOf("zalvinor", "redsocket"), Endpoints.transportOrder("cn"))
    }

    @Test
    fun startRegistersThisDeviceWithTheCashierOnTheFreeTier() {
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val vm = ViewModelProvider(start())[VpnViewModel::class.java]
        idleUntil { vm.cashierRegistered }
        assertFalse(vm.isPaid.value)
    }

    @Test
    fun dataUsageShowsTheUsageAndAUsedUpFreeQuotaOpensThePaywall() {
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        idleUntil { vm.cashierRegistered }
        // Usage is set by cid, the identifier this device registered with, so the wait for
        // registration has to come first.
        backend.setUsedMb(vm.cid(), 120)
        openDrawerItem(activity, activity.getString(R.string.usage_stats))
        idleUntil { vm.usage.value != null }
        assertEquals(120L, vm.usage.value!!.usedMb)
        idle()
        // The failure message lists every text on screen, so a formatting change in the MB label
        // is easy to see.
        assertTrue(texts(dialogRoot()).toString(), "120 MB" in texts(dialogRoot()))
        assertFalse(vm._showPaywall.value)

        // One MB over the free quota, for example 501 if freeQuotaMb were 500, must mark the usage
        // overQuota, open the paywall and show the usage_used_up toast.
        backend.setUsedMb(vm.cid(), backend.freeQuotaMb + 1)
        vm.refreshUsage()
        idleUntil { vm._showPaywall.value }
        assertTrue(vm.usage.value!!.overQuota)
        assertEquals(activity.getString(R.string.usage_used_up), vm.toastMessage.value)
    }

    @Test
    fun aConfigCodeLinkIsCheckedAndAnUnsignedOneLeavesTheConfigAlone() {
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        val config = File(activity.filesDir, "remote-config.json")
        idleUntil { config.exists() }
        val before = config.readText()
        // a scanned QR code reaches the app as a link; a code not sealed for this app is refused
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("examplevpn://c/c2VhbGVk")))
        idle()
        assertEquals("this code is not signed by " + activity.getString(R.string.app_name), vm.toastMessage.value)
        // A refused code must leave remote-config.json unchanged, byte for byte.
        assertEquals(before, config.readText())
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/c/c2VhbGVk")))
        // No idle comes before this assertion, so the app must set the rejection message for a
        // non-config link during newIntent itself.
        assertEquals("not a config code", vm.toastMessage.value)
    }

    @Test
    fun aConfigCodeForThisAppAddsItsServersToTheStoredConfig() {
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        // The package gets a fixed signing certificate before the code is built, because the
        // code's first line comes from b_2.Q(activity).
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("3082010a0282010100c0ffee"))) }
        idleUntil { File(activity.filesDir, "remote-config.json").exists() }
        // the tunnel core stand-in's format: the app's certificate digest, a newline, the config
        val config = """{"transport": {"redsocket": {"entries": [{"id": "jp-tyo", "name": "Tokyo", "region": "JP"}]}}}"""
        val code = Base64.getUrlEncoder().encodeToString((b_2.Q(activity) + "\n" + config).toByteArray())
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("examplevpn://c/$code")))
        idle()
        assertEquals(activity.getString(R.string.qr_config_applied_ok), vm.toastMessage.value)
        // Waits for the added server to reach the picker, which must then list both the code's JP
        // and the backend config's US.
        idle(3000)
        vm.openRegionPicker()
        idle()
        assertTrue(texts(dialogRoot()).containsAll(listOf(vm.regionLabel("JP"), vm.regionLabel("US"))))
    }

    @Test
    fun aUsedUpFreeQuotaThrottlesToTheConfigsSpeedUnlessItStops() {
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        // The wait covers both registration and the arrival of the throttle config, which
        // quotaHardStopped depends on.
        idleUntil { vm.cashierRegistered && ConfigManager.throttle.enabled }
        // the stand-in's config stops the session at the quota: no throttle
        assertTrue(vm.quotaHardStopped())
        backend.setUsedMb(vm.cid(), backend.freeQuotaMb + 1)
        vm.refreshUsage()
        idleUntil { vm.usage.value != null }
        assertFalse(vm.reducedSpeed.value)
        // a config that throttles instead
        RemoteConfigCache.update("""{"throttle": {"enabled": true, "free_kbps": 512, "hard_stop": false}}""")
        vm.applyRateLimit()
        assertTrue(vm.reducedSpeed.value)
        assertEquals(512, vm.freeTierKbps)
        RemoteConfigCache.update("""{"throttle": {"enabled": false, "free_kbps": 512, "hard_stop": false}}""")
        vm.applyRateLimit()
        assertFalse(vm.reducedSpeed.value)
    }

    @Test
    fun inAFreedomRegionAUsedUpQuotaOpensNoPaywall() {
        // With Asia/Tehran as the default zone, isFreedomRegion must hold once the config's
        // freedomRegions map arrives.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        val vm = ViewModelProvider(start())[VpnViewModel::class.java]
        idleUntil { vm.cashierRegistered && ConfigManager.freedomRegions.isNotEmpty() }
        assertTrue(vm.isFreedomRegion())
        backend.setUsedMb(vm.cid(), backend.freeQuotaMb + 1)
        vm.refreshUsage()
        idleUntil { vm.usage.value != null }
        assertFalse(vm.usage.value!!.overQuota)
        idle()
        assertFalse(vm._showPaywall.value)
    }

    @Test
    fun aGoodSessionAsksForAReviewOnlyOnceReviewConfigAllows() {
        // This test sets no config property, and the review settings are written straight into the
        // cache.
        val vm = ViewModelProvider(start())[VpnViewModel::class.java]
        val prefs = launched!!.get().getSharedPreferences("review", 0)
        RemoteConfigCache.update("""{"review": {"enabled": true, "min_sustained_secs": 0, "min_good_sessions": 2,
            "min_days_since_first_use": 0, "ask_cooldown_days": 120}}""")
        // countedThisSession is reset before each call, so two calls in one process count as two
        // good sessions.
        vm.countedThisSession = false
        vm.noteSuccessfulConnect()
        vm.maybeAskForReview()
        // one good session of the two asked for: counted, no ask yet
        assertEquals(1, prefs.getInt("good_sessions", 0))
        assertEquals(0L, prefs.getLong("ask_after", 0L))
        vm.countedThisSession = false
        vm.noteSuccessfulConnect()
        vm.maybeAskForReview()
        // no store here: the review flow is unavailable and the next ask backs off a week
        idleUntil { prefs.getLong("ask_after", 0L) > 0L }
        // The backoff is checked as a window from six to seven days after now, because ask_after
        // was computed from an earlier clock reading. 86,400,000 ms is one day.
        assertTrue(prefs.getLong("ask_after", 0L) - System.currentTimeMillis() in 6 * 86_400_000L..7 * 86_400_000L)
    }
}
