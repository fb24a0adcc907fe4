/*
 * Tests the paywall's payment rails against a BackendStandIn whose URL is published through the
 * config property before any activity starts. openPaywall launches MainActivity, waits for cashier
 * registration, opens the go_premium drawer item, and waits until a pay rail is chosen and the
 * plans have loaded. The rail follows the environment: with no store the STRIPE web rail is used,
 * and with the default zone set to Asia/Shanghai the CHINA rail is used. An order becomes paid
 * only when the test calls backend.markPaid, so each test checks the unpaid state first. stop
 * restores the time zone and clears the SDK's configuration and products and PaywallState's flow
 * configuration, so this static state does not carry over between tests.
 */
package com.velvatro.android

import androidx.lifecycle.ViewModelProvider
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.billing.BillingState
import app.billing.state.ApiConfig
import app.billing.state.ConfigManager
import app.billing.state.Endpoints
import app.billing.state.PaywallState
import backend.BackendStandIn
import com.selnodex.SelnodexBackend
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import vpn.dollarvpn.app.R

/** The paywall and its payment rails against the backend stand-in; only the test marks an order paid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallTest {
    private val backend = BackendStandIn.start().also { System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, it.baseUrl) }
    /**
     * Saved at construction so that stop can restore the zone after a test changes it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        finishLaunched()
        backend.stop()
        System.clearProperty(Endpoints.CONFIG_BASE_PROPERTY)
        ConfigManager.apiConfig = ApiConfig(emptyList())
        TimeZone.setDefault(zone)
        SelnodexBackend.configuration = null
        SelnodexBackend.products = emptyList()
        PaywallState.flowConfiguration = null
    }

    private fun openPaywall(): Pair<MainActivity, VpnViewModel> {
        val activity = start()
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        idleUntil { vm.cashierRegistered }
        openDrawerItem(activity, activity.getString(R.string.go_premium))
        idleUntil { vm.payRail.value != null && !vm.plansLoading.value }
        idle(500)
        return activity to vm
    }

    @Test
    fun webOrderFromThePaywallIsPaidOnlyOnceTheServerSaysSo() {
        val (activity, vm) = openPaywall()
        // no store here: the web rail, with the server's plans on the screen
        assertEquals(BillingState.STRIPE, vm.payRail.value)
        val plan = vm.webPlans.value.last()
        assertTrue(texts(activity).any { plan.label in it })
        tap(composeRoot(activity), activity.getString(R.string.pay_with_card))
        idleUntil { vm._webPayUrl.value != null }
        // Takes the part of the pay URL after the last "/pay/"; for example, …/pay/A17 gives A17.
        val orderNo = vm._webPayUrl.value!!.substringAfterLast("/pay/")
        // The 3.5-second wait before markPaid shows that polling alone does not mark the order
        // paid.
        idle(3500)
        assertFalse(vm.isPaid.value)
        assertTrue(backend.markPaid(orderNo))
        idleUntil { vm.isPaid.value }
        assertEquals(null, vm._webPayUrl.value)
        assertTrue(vm._showPremiumCelebration.value)
    }

    @Test
    fun alipayOrderInChinaIsPaidAndAccountCodeRestoresPremium() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        val (activity, vm) = openPaywall()
        assertEquals(BillingState.CHINA, vm.payRail.value)
        tap(composeRoot(activity), activity.getString(R.string.pay_alipay))
        idleUntil { vm._cnOrder.value != null }
        assertTrue(backend.markPaid(vm._cnOrder.value!!.orderNo))
        idleUntil { vm.isPaid.value && vm.accountCode.value != null }
        assertEquals(null, vm._cnOrder.value)

        // on a fresh device (another cid) the account code, typed into the paywall's restore dialog, restores
        // premium; a wrong one does not
        val code = vm.accountCode.value!!
        finishLaunched()
        // Clearing the redsocket preferences and setting a new ANDROID_ID makes the second launch
        // register as another device.
        activity.getSharedPreferences("redsocket", 0).edit().clear().commit()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val (fresh, freshVm) = openPaywall()
        assertFalse(freshVm.isPaid.value)
        tap(composeRoot(fresh), fresh.getString(R.string.restore_purchase))
        idleUntil { freshVm.toastMessage.value == fresh.getString(R.string.restore_none) }
        // Written as a lambda so that the field's action is looked up again for each entry, in
        // whichever dialog is latest at that moment.
        val field = { composeRoot(dialogRoot(), SemanticsActions.SetText).config[SemanticsActions.SetText].action!! }
        field().invoke(AnnotatedString("NOPE-0000"))
        tap(dialogRoot(), fresh.getString(R.string.restore))
        idleUntil { freshVm.toastMessage.value == fresh.getString(R.string.restore_invalid) }
        assertFalse(freshVm.isPaid.value)
        // A wrong code must leave the restore dialog open, while the right code below must close
        // it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        field().invoke(AnnotatedString(code))
        tap(dialogRoot(), fresh.getString(R.string.restore))
        idleUntil { freshVm.isPaid.value }
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(fresh.getString(R.string.restore_ok), freshVm.toastMessage.value)
    }

    @Test
    fun hostedFlowIsShownWhenTheSdkHandsAConfigurationAndClosesTheSameWay() {
        // Both are set before the paywall opens. PaywallState must then hold the same
        // configuration object, and the hosted flow shows its text item and a Close control.
        SelnodexBackend.configuration = SelnodexUI.FlowConfiguration(linkedMapOf("t" to SelnodexUI.FlowConfiguration.TextItem("Go further")))
        SelnodexBackend.products = listOf(SelnodexPaywallProduct("m1", "Monthly", "$4.99"))
        val (activity, vm) = openPaywall()
        assertEquals(SelnodexBackend.configuration, PaywallState.flowConfiguration)
        assertTrue(texts(activity).containsAll(listOf("Go further", "Close")))
        tap(composeRoot(activity), "Close")
        assertFalse(vm._showPaywall.value)
    }
}
