/*
 * Drives the interstitial ad flow under Robolectric. The field initializer starts a BackendStandIn
 * and publishes its URL through Endpoints.CONFIG_BASE_PROPERTY, so the backend exists before
 * start() launches MainActivity. connect brings the app to ConnectedState, and the tests then
 * watch VpnViewModel's ad URL: one follows an unpaid user through showing and closing the card,
 * the other checks that paid status and an ads-off region both suppress it. stop finishes the
 * activities, stops the backend, clears the property and resets ConfigManager.apiConfig, so later
 * tests do not inherit this backend's URLs.
 */
package com.velvatro.android

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.billing.state.ApiConfig
import app.billing.state.ConfigManager
import app.billing.state.ConnectedState
import app.billing.state.Endpoints
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService
import vpn.dollarvpn.app.R

/** The interstitial ad card while connected, by the config's ads policy. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsTest {
    private val backend = BackendStandIn.start().also { System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, it.baseUrl) }

    @After
    fun stop() {
        finishLaunched()
        backend.stop()
        System.clearProperty(Endpoints.CONFIG_BASE_PROPERTY)
        ConfigManager.apiConfig = ApiConfig(emptyList())
    }

    /**
     * Passes an empty list to fakeVpnManager and presets the consent intent. Paid status is set
     * only after cashier registration. The tunnel service is then created and started with the
     * intent that tapConnect returns, and the method waits until the state is ConnectedState.
     */
    private fun connect(paid: Boolean): Pair<MainActivity, VpnViewModel> {
        fakeVpnManager(ArrayList())
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        idleUntil { vm.cashierRegistered }
        vm.setPaid(paid)
        idle(2000)
        Robolectric.buildService(TunnelVpnService::class.java, tapConnect(activity)).create().startCommand(0, 1)
        idleUntil { vm.connectionState.value is ConnectedState }
        return activity to vm
    }

    @Test
    fun unpaidUserSeesTheStandInsAdCardClosesItAndTheNextIsScheduled() {
        val (_, vm) = connect(paid = false)
        idleUntil { vm._adUrl.value != null }
        assertTrue(vm._adUrl.value!!.startsWith(backend.baseUrl + "/ad/interstitial"))
        idle(500)
        assertTrue("Sponsored" in texts(dialogRoot()))
        // after the countdown the card can be closed
        idleUntil { texts(dialogRoot()) == listOf("Sponsored") }
        dialogRoot().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Close ad" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(500)
        assertEquals(null, vm._adUrl.value)
        assertTrue(vm.adsEverShown)
        assertTrue(vm.nextAdDelaySecs.value > 0)
        // while connected the cashier is reached through the tunnel core's SOCKS port
        vm.refreshUsage()
        idleUntil { vm.usage.value != null }
    }

    @Test
    fun paidUserAndAnAdsOffRegionSeeNoAd() {
        val (_, vm) = connect(paid = true)
        idle(3000)
        assertEquals(null, vm._adUrl.value)
        // unpaid, but in a region the config turns ads off for
        vm.setPaid(false)
        vm.selectRegion("CN")
        // The ad request is forced here. A null URL after three seconds therefore comes from the
        // CN region's ads-off setting, not from a request that never ran.
        vm.maybeShowInterstitial(true)
        idle(3000)
        assertEquals(null, vm._adUrl.value)
    }
}
