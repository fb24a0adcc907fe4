package com.velvatro.android

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import androidx.lifecycle.ViewModelProvider
import app.billing.state.AppInfoUi
import app.billing.state.ConnectedState
import com.android.internal.net.VpnConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.billing.state.Endpoints
import backend.BackendStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowVpnService
import vpn.dollarvpn.app.R

/** Starts the app as a user does: MainActivity under Robolectric, a screenshot, the texts on the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /** The app's backend stand-in, which the config setting points the app at. */
    private val backend = BackendStandIn.start().also { System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, it.baseUrl) }

    @After
    fun stopBackend() {
        finishLaunched()
        backend.stop()
        System.clearProperty(Endpoints.CONFIG_BASE_PROPERTY)
    }

    @Test
    fun startShowsTheLaunchScreenThenTheOnboardingOnTheFirstStart() {
        val activity = start(onboarded = false)
        idle(350)
        val launch = screenshot(activity, "launch-screen.png")
        // the launch backdrop (launch_bg blending into launch_bg_deep) fills the corner, the mark the centre
        val bg = activity.getColor(R.color.launch_bg)
        val deep = activity.getColor(R.color.launch_bg_deep)
        val corner = launch.getPixel(2, launch.height / 2)
        assertTrue("corner %08x".format(corner), between(corner, bg, deep))
        assertTrue(launch.getPixel(launch.width / 2, launch.height / 2) != corner)

        idle(3000)
        // the first start: the onboarding pages, Continue to the next, Skip to the main screen
        assertTrue(texts(activity).toString(), activity.getString(R.string.welcome_title) in texts(activity))
        screenshot(activity, "onboarding.png")
        tap(composeRoot(activity), activity.getString(R.string.continue_label))
        assertTrue(activity.getString(R.string.paywall_perk_ixp_title) in texts(activity))
        tap(composeRoot(activity), activity.getString(R.string.skip_label))
        idle(Integer.getInteger("start.run.ms", 3000).toLong())
        screenshot(activity, "screen.png")
        println("Texts on the screen: " + texts(activity))
        assertTrue(activity.getString(R.string.tap_to_connect) in texts(activity))

        // the next start goes from the launch screen to the main screen
        finishLaunched()
        val next = start(onboarded = false)
        idle(3000)
        assertTrue(texts(next).toString(), activity.getString(R.string.tap_to_connect) in texts(next))
    }

    @Test
    fun powerButtonConnectsAfterConsentAndDisconnects() {
        val established = ArrayList<VpnConfig>()
        fakeVpnManager(established)
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = start()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.mail"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.mail" }
        })
        idle(2000)
        val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
        vm.setSplitTunnelMode(TunnelVpnService.MODE_INCLUDE)
        vm._installedApps.value = listOf(AppInfoUi("com.example.mail", "Mail"))
        vm.toggleAppAllowed("com.example.mail")
        assertEquals("10.1.0.0/16", vm.addBypassCidr("10.1.2.3/16"))

        // the power button asks for VPN consent; once granted the view model starts the core and the service
        click(activity, activity.getString(R.string.tap_to_connect))
        val consent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        val start = awaitService(activity)
        assertEquals(TunnelVpnService.ACTION_START, start.action)
        assertEquals(RedSocketBridge.getSocksPort(), start.getIntExtra(TunnelVpnService.EXTRA_SOCKS_PORT, 0))
        assertEquals(listOf("com.example.mail"), start.getStringArrayListExtra(TunnelVpnService.EXTRA_ALLOWED_APPS))
        assertEquals("include", start.getStringExtra(TunnelVpnService.EXTRA_APP_LIST_MODE))
        assertEquals(listOf("10.1.0.0/16"), start.getStringArrayListExtra(TunnelVpnService.EXTRA_BYPASS_CIDRS))
        val service = Robolectric.buildService(TunnelVpnService::class.java, start).create().startCommand(0, 1)
        assertEquals(listOf("com.example.mail"), established.last().allowedApplications)
        idleUntil { vm.connectionState.value is ConnectedState }
        idle(500)
        assertTrue(texts(activity).toString(), activity.getString(R.string.tap_to_disconnect) in texts(activity))
        screenshot(activity, "connected.png")

        // a second tap stops the service and the core
        click(activity, activity.getString(R.string.tap_to_disconnect))
        val stop = awaitService(activity)
        assertEquals(TunnelVpnService.ACTION_STOP, stop.action)
        service.withIntent(stop).startCommand(0, 2)
        assertFalse(TunnelVpnService.isRunning)
        assertEquals(0, RedSocketBridge.isRunning())
        idle(500)
        assertTrue(activity.getString(R.string.tap_to_connect) in texts(activity))
    }
}

/** Clicks the clickable node described as [description], as a tap does. */
fun click(activity: android.app.Activity, description: String) {
    val node = composeRoot(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
    }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idle(100)
}

/** The next service the app started, waiting for work on other threads (the core starts on Dispatchers.IO). */
fun awaitService(activity: android.app.Activity): Intent {
    val app = shadowOf(activity.application)
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        app.nextStartedService?.let { return it }
        Thread.sleep(20)
        idle(16)
    }
    error("no service started")
}

/** Taps Connect, grants the VPN consent and returns the intent that starts the tunnel service. */
fun tapConnect(activity: Activity): Intent {
    click(activity, activity.getString(R.string.tap_to_connect))
    shadowOf(activity).nextStartedActivityForResult?.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
    return awaitService(activity)
}

/** Opens the drawer once the main screen settled and taps its item [label]. */
fun openDrawerItem(activity: Activity, label: String) {
    idle(3000)
    click(activity, activity.getString(R.string.cd_menu))
    idle(1000)
    tap(composeRoot(activity), label)
}

fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
        idle(16)
    }
}

private fun between(c: Int, a: Int, b: Int): Boolean = listOf(16, 8, 0).all { s ->
    val v = c shr s and 0xff
    v in minOf(a shr s and 0xff, b shr s and 0xff) - 2..maxOf(a shr s and 0xff, b shr s and 0xff) + 2
}

/** Launches MainActivity with frames that run only as the clock advances, 16 ms apart; [onboarded]: as after the first start. */
fun start(onboarded: Boolean = true): MainActivity {
    if (onboarded) RuntimeEnvironment.getApplication().getSharedPreferences("rostam_settings", 0).edit().putBoolean("onboarding_done", true).commit()
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched = it }.get()
}

/** The activity start() launched last. */
var launched: ActivityController<MainActivity>? = null

/** Destroys the activity start() launched and stops the tunnel core; the view model's jobs end with it, so none outlives the test. */
fun finishLaunched() {
    launched?.pause()?.stop()?.destroy()
    launched = null
    // the tunnel outlives the activity, as a VPN does: the next test starts with it stopped
    if (RedSocketBridge.libraryLoaded) RedSocketBridge.stop()
    idle()
}

/** Runs what is due on the main looper, frames included (Robolectric's looper mode is PAUSED). */
fun idle(ms: Long = 100) {
    var left = ms
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 16)))
        left -= 16
    }
}

fun screenshot(activity: android.app.Activity, name: String): Bitmap {
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File(System.getProperty("screenshot.dir", "target/screenshots"), name)
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}

fun composeRoot(activity: android.app.Activity): ViewRootForTest {
    fun find(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(activity.window.decorView) ?: error("no Compose root in the view tree")
}

fun texts(activity: android.app.Activity): List<String> =
    composeRoot(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
