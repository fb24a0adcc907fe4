package com.velvatro.android

import app.billing.state.ApiConfig
import app.billing.state.ConfigManager
import app.billing.state.Endpoints
import backend.BackendStandIn
import java.io.File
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
    }

    @Test
    fun startFetchesTheConfigAndFallsBackToV1WhereV2IsMissing() {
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
        backend.setUsedMb(vm.cid(), 120)
        // what the drawer's "Usage statistics" row runs (ViewModelAction 5)
        vm.openDataUsage()
        vm.refreshUsage()
        idleUntil { vm.usage.value != null }
        assertEquals(120L, vm.usage.value!!.usedMb)
        assertFalse(vm._showPaywall.value)

        backend.setUsedMb(vm.cid(), backend.freeQuotaMb + 1)
        vm.refreshUsage()
        idleUntil { vm._showPaywall.value }
        assertTrue(vm.usage.value!!.overQuota)
        assertEquals(activity.getString(R.string.usage_used_up), vm.toastMessage.value)
    }
}
