/*
 * Exercises the main screen's overlays by reading and acting on Compose semantics the way a user
 * would. A dialog is found through ShadowDialog, and its Compose root is located by walking its
 * decor view. A tap invokes a node's OnClick action and then idles for half a second. The tests
 * cover: the about screen opened from the drawer; the theme, checked by sampling screenshot
 * pixels; the language, checked through LocaleManager; split-tunnel and bypass settings, which are
 * saved to SharedPreferences and carried on the next start intent; and a region picked in the
 * drawer, which reaches the tunnel's diagnostics. The file-level helpers dialogRoot, tap, texts
 * and composeRoot are also called from the other test classes in this package.
 */
package com.velvatro.android

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.billing.state.Endpoints
import backend.BackendStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import vpn.dollarvpn.app.R

/** The main screen's drawer and settings dialog, used as a user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OverlaysTest {
    /**
     * Only the launched activities need finishing here. The region test starts its own backend and
     * stops it in a try/finally.
     */
    @After
    fun finish() = finishLaunched()

    @Test
    fun drawerOpensAboutAndItCloses() {
        val activity = start()
        val about = activity.getString(R.string.about_screen_title, activity.getString(R.string.app_name))
        openDrawerItem(activity, about)
        assertTrue(about in texts(dialogRoot()))
        // The close action is checked through the view model's _showAbout flag rather than through
        // the dialog's visibility.
        tap(dialogRoot(), activity.getString(R.string.cd_close))
        assertFalse(ViewModelProvider(activity)[VpnViewModel::class.java]._showAbout.value)
    }

    @Test
    fun darkThemeFromSettingsDarkensTheScreen() {
        val activity = start()
        idle(3000)
        // "auto" follows the system, which is light here: the drawer sheet is light
        click(activity, activity.getString(R.string.cd_menu))
        idle(1000)
        // The averaged RGB must be above 200 out of 255 for the light sheet, and below 60 after
        // dark is chosen. For example, a pixel of (250, 248, 245) averages to 247.
        assertTrue(brightness(drawerPixel(activity)) > 200)
        click(activity, activity.getString(R.string.close_menu))
        idle(1000)

        click(activity, activity.getString(R.string.settings))
        tap(dialogRoot(), activity.getString(R.string.theme_dark))
        // The view model must report "dark" right after the tap. The drawer is then reopened so
        // the same pixel can be sampled again.
        assertEquals("dark", ViewModelProvider(activity)[VpnViewModel::class.java].theme.value)
        tap(dialogRoot(), activity.getString(R.string.cd_close))
        click(activity, activity.getString(R.string.cd_menu))
        idle(1000)
        assertTrue(brightness(drawerPixel(activity)) < 60)
    }

    @Test
    fun languageFromSettingsIsApplied() {
        val activity = start()
        idle(3000)
        click(activity, activity.getString(R.string.settings))
        // The Russian entry is tapped by its literal label. The choice must reach both the view
        // model's setting and the platform's per-app locales, which toLanguageTags reports as
        // "ru".
        tap(dialogRoot(), "Русский")
        assertEquals("ru", ViewModelProvider(activity)[VpnViewModel::class.java].languageSetting.value)
        assertEquals("ru", activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun splitTunnelAndBypassAreSavedAndUsedByTheNextStart() {
        val activity = start()
        // Installs two launcher apps in the shadow package manager. Each has a MAIN/LAUNCHER
        // resolve entry and a fixed label, so the protected-apps list has known entries to show
        // and filter.
        for ((pkg, label) in listOf("com.example.mail" to "Mail", "com.example.maps" to "Maps")) {
            val info = ApplicationInfo().apply { packageName = pkg }
            shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = info })
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = info }; nonLocalizedLabel = label })
        }
        idle(3000)
        click(activity, activity.getString(R.string.settings))
        tap(dialogRoot(), activity.getString(R.string.protected_apps))
        // Waits until Maps appears before switching to include mode, so that the list has loaded.
        idleUntil { "Maps" in texts(dialogRoot()) }
        tap(dialogRoot(), activity.getString(R.string.split_mode_include))
        // the search narrows the list to the matching app; the summary counts the selection
        dialogRoot().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).last { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("maps"))
        idle()
        assertFalse("Mail" in texts(dialogRoot()))
        tap(dialogRoot(), "Maps")
        val installed = ViewModelProvider(activity)[VpnViewModel::class.java]._installedApps.value.size
        // split_state_only is formatted with a selection count of 1 and the total taken from
        // _installedApps. The expected text therefore follows however many apps the view model
        // lists, not only the two installed here.
        assertTrue(activity.getString(R.string.split_state_only, 1, installed) in texts(dialogRoot()))
        tap(dialogRoot(), activity.getString(R.string.bypass_hint))
        for (cidr in listOf("10.1.2.3/16", "not-a-cidr", "192.168.1.7/24")) {
            composeRoot(dialogRoot(), SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(cidr))
            tap(dialogRoot(), activity.getString(R.string.bypass_add))
            assertEquals(cidr == "not-a-cidr", activity.getString(R.string.bypass_invalid) in texts(dialogRoot()))
        }
        tap(dialogRoot(), activity.getString(R.string.bypass_remove))

        // saved under the code's keys, and sent with the next START
        val prefs = activity.getSharedPreferences("rostam_settings", 0)
        assertEquals("[\"com.example.maps\"]", prefs.getString("allowed_apps_json", null))
        assertEquals("include", prefs.getString("split_tunnel_mode", null))
        // The stored JSON escapes the slash as \/, while the intent extra checked below carries
        // the plain form.
        assertEquals("[\"192.168.1.0\\/24\"]", prefs.getString("bypass_cidrs_json", null))
        tap(dialogRoot(), activity.getString(R.string.cd_close))
        // The intent that tapConnect returns is checked, so the saved app list, mode and bypass
        // list are verified in the form the service receives.
        val startIntent = tapConnect(activity)
        assertEquals(listOf("com.example.maps"), startIntent.getStringArrayListExtra(TunnelVpnService.EXTRA_ALLOWED_APPS))
        assertEquals("include", startIntent.getStringExtra(TunnelVpnService.EXTRA_APP_LIST_MODE))
        assertEquals(listOf("192.168.1.0/24"), startIntent.getStringArrayListExtra(TunnelVpnService.EXTRA_BYPASS_CIDRS))
    }

    @Test
    fun regionPickedInTheDrawerIsTheNextConnectsRegion() {
        // This class has no shared backend, so this test starts its own and clears the property in
        // finally.
        val backend = BackendStandIn.start()
        System.setProperty(Endpoints.CONFIG_BASE_PROPERTY, backend.baseUrl)
        try {
            val activity = start()
            val vm = ViewModelProvider(activity)[VpnViewModel::class.java]
            // The region list comes from the fetched config, so the picker is opened only once
            // remote-config.json exists in filesDir.
            idleUntil { java.io.File(activity.filesDir, "remote-config.json").exists() }
            // Before any choice, the drawer entry reads as the region string followed by ": auto".
            openDrawerItem(activity, activity.getString(R.string.region) + ": auto")
            // the config's servers, by region
            val germany = vm.regionLabel("DE")
            assertTrue(texts(dialogRoot()).containsAll(listOf("auto", vm.regionLabel("US"), germany)))
            tap(dialogRoot(), germany)
            assertFalse(vm._showRegionPicker.value)
            tapConnect(activity)
            // The region field of the diagnostics JSON must name the region picked, DE.
            assertEquals("DE", JSONObject(RedSocketBridge.runDiagnostics()).getString("region"))
        } finally {
            backend.stop()
            System.clearProperty(Endpoints.CONFIG_BASE_PROPERTY)
        }
    }
}

/** The node in [root] that offers [action]. */
internal fun composeRoot(root: ViewRootForTest, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { action in it.config }

/** The Compose root of the dialog shown last. */
fun dialogRoot(): ViewRootForTest {
    // Searches the view tree depth first, visiting children in index order, and returns the first
    // view that implements ViewRootForTest.
    fun find(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Throws when there is no latest dialog or window, and raises an error when the dialog holds
    // no Compose root.
    return find(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no Compose root in the dialog")
}

/** Taps the clickable node showing [text], as a finger does. */
fun tap(root: ViewRootForTest, text: String) {
    // Searches the merged tree, so a clickable row whose text sits in child nodes still matches.
    // The first clickable node with an exact Text match wins, and a miss lists every visible text
    // in the error.
    val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text }
    } ?: error("no \"$text\" in ${texts(root)}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // Idles 500 ms after the action so that its effects are processed before the caller asserts.
    idle(500)
}

/**
 * Reads the unmerged tree, so each text comes once, from the node that holds it. A node with
 * several Text entries contributes all of them, in tree order.
 */
fun texts(root: ViewRootForTest): List<String> =
    root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

/** A pixel near the left edge of the screen, halfway down: on the drawer sheet while the drawer is open. */
private fun drawerPixel(activity: android.app.Activity): Int {
    val shot = screenshot(activity, "drawer.png")
    // Samples x = 8 at half the image height, for example (8, 400) in an image 800 pixels high.
    return shot.getPixel(8, shot.height / 2)
}

/**
 * Takes the plain mean of the three channels and ignores alpha. White gives 255, black gives 0,
 * and (30, 30, 40) gives 33 by integer division.
 */
private fun brightness(pixel: Int): Int = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
