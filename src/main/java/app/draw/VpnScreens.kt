/*
 * Builds the main VPN screen in Compose, along with the drawer, dialogs and small pieces it shows.
 * VpnScreen collects the view model's flows as States and derives connected and connecting flags
 * and animated colours from the connection state. It hands them to VpnScreenContent inside a
 * themed navigation drawer, while two LaunchedEffects keep the ad check and the UI language in
 * step with state. The other composables hold only local UI state and act through the callbacks
 * passed in. With SplitTunnelScreens.kt this file compiles into the one JVM facade VpnScreensKt,
 * so top-level functions in the two files need distinct signatures.
 */
@file:JvmMultifileClass
@file:JvmName("VpnScreensKt")

package app.draw

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Place
import app.billing.state.ViewModelActionFunction
import kotlinx.coroutines.launch
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.LocaleListCompat
import java.util.Locale
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.state.ConnectedState
import app.billing.state.ViewModelAction
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState
import app.billing.state.Failed
import app.ui.ScreenContentLambda
import app.ui.TapActionRunner
import app.ui3.VpnScreenContent
import app.ui3.VpnToggleAction
import com.velvatro.android.MainActivity
import composables.ThemedContent
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

/** How the status toast is coloured, from the words in its text. */
enum class StatusType { SUCCESS, ERROR, INFO }

/**
 * The main VPN screen: the view model's flows as the States that VpnScreenContent reads, and the
 * power button's consent flow, inside the navigation drawer.
 */
@Composable
fun VpnScreen(activity: MainActivity, vm: VpnViewModel) {
    val uiState = vm.connectionState.collectAsState()
    // derivedStateOf inside remember notifies readers only when the boolean flips. A change from
    // Connecting to Connected flips both flags, while two Connected emissions in a row flip
    // neither.
    val connected = remember { derivedStateOf { uiState.value is ConnectedState } }
    val connecting = remember { derivedStateOf { uiState.value is ConnectingState } }
    // animateColorAsState eases between two fixed colours whenever the connected flag flips. The
    // State itself, not its value, goes to VpnScreenContent, so reads happen there.
    val backgroundColor = animateColorAsState(if (connected.value) Color(0xFF0E3B2C) else Color(0xFF0D1018))
    val accentColor = animateColorAsState(if (connected.value) Color(0xFF1FA971) else Color(0xFF1C2A4A))
    // Fades the progress indicator's alpha between 0 and 1 as the connecting flag turns on or off.
    val progressAlpha = animateFloatAsState(if (connecting.value) 1f else 0f)
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // One flag is passed twice to TapActionRunner and once to VpnToggleAction, so all of them read
    // and write the same State.
    val consentPending = remember { mutableStateOf(false) }
    // remember keeps onGranted and onToggle as the same objects across recompositions. onToggle
    // captures the uiState State rather than a value, so it still sees later connection states.
    val onGranted = remember { TapActionRunner(activity, vm, consentPending, consentPending, scope) }
    val onToggle = remember { VpnToggleAction(vm, consentPending, activity, onGranted, uiState) }
    // Most arguments are States rather than values, so the content reads them itself.
    // uiState.value is also passed, as a snapshot taken at this composition.
    val content = VpnScreenContent(
        vm, backgroundColor, accentColor, progressAlpha, uiState, uiState.value, onToggle, scope, drawerState,
        vm._usage.collectAsState(), vm.sessionBytes.collectAsState(), connected, connecting,
        vm.reducedSpeed.collectAsState(), vm.toastMessage.collectAsState(),
        vm._showSettings.collectAsState(), vm.theme.collectAsState(),
        vm._showAppSelection.collectAsState(), vm._installedApps.collectAsState(), vm.allowedApps.collectAsState(),
        vm._showPremiumCelebration.collectAsState(), vm._showAbout.collectAsState(),
        vm._showPrivacyPolicy.collectAsState(), vm._showOpenSource.collectAsState(),
        vm._showDataUsage.collectAsState(), vm._showPaywall.collectAsState(), vm._cnOrder.collectAsState(),
        vm._adUrl.collectAsState(), vm._adDebug.collectAsState(), vm._webPayUrl.collectAsState(),
    )
    // While connecting or connected and unpaid, the ad rotation asks for an interstitial (ViewModelAction 1)
    val paid = vm.isPaid.collectAsState().value
    // A change to the connection state or the paid flag cancels the running check and starts a new
    // one.
    LaunchedEffect(uiState.value, paid) {
        // The check gets fresh mutableStateOf wrappers that hold snapshots, so it sees the values
        // from launch time, not later changes.
        VpnStartupContinuation().runBillingAdCheck(vm, activity, activity, mutableStateOf(uiState.value), mutableStateOf(paid)) {
            ViewModelAction(vm, 1).invoke()
        }
    }
    val language = vm.languageSetting.collectAsState().value
    val context = LocalContext.current
    // Runs only when the language setting changes; switching from "auto" to "de", for example,
    // calls applyUiLanguage once.
    LaunchedEffect(language) { applyUiLanguage(context, language) }
    // "dark" or "light" forces the colour scheme; any other value, such as "auto", follows the
    // system setting.
    val dark = when (vm.theme.collectAsState().value) { "dark" -> true; "light" -> false; else -> isSystemInDarkTheme() }
    ThemedContent.Content(dark) {
        @Suppress("UNCHECKED_CAST")
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet {
                    (ScreenContent(scope, drawerState, vm, vm.isPaid.collectAsState()) as @Composable () -> Unit)()
                    // Builds the row label from the localised region word, a colon and the view
                    // model's label for the selected region code. The label is re-read each time
                    // the selection flow emits.
                    val regionRow = stringResource(R.string.region) + ": " + vm.regionLabel(vm.selectedRegion.collectAsState().value)
                    // scope.launch returns at once, so the picker opens while the drawer is still
                    // animating closed.
                    MenuItem(Icons.Outlined.Place, regionRow, { scope.launch { drawerState.close() }; vm.openRegionPicker() },
                        MaterialTheme.colorScheme.onSurface.value.toLong(), Modifier.padding(horizontal = 12.dp))
                }
            },
            drawerState = drawerState,
        ) {
            (content as @Composable () -> Unit)()
        }
        // Shows the picker only while the view model's flag is true; vm::dismissRegionPicker is
        // passed as the picker's close action.
        if (vm._showRegionPicker.collectAsState().value) {
            // Puts "auto" first, then each server region once, sorted. For example, locations in
            // de, us and de give [auto, de, us].
            val regions = listOf("auto") + vm._serverLocations.collectAsState().value.map { it.region }.distinct().sorted()
            // Rows are enabled when the usage value is null or reports isAvailable as true.
            RegionPicker(stringResource(R.string.region), regions, ViewModelActionFunction(vm, 7), ViewModelActionFunction(vm, 8),
                Modifier, vm._usage.collectAsState().value?.isAvailable ?: true, vm::dismissRegionPicker)
        }
    }
}

/** The server regions to pick from: each row shows [label] of its code and, where [enabled], selects it and closes. */
@Composable
fun RegionPicker(
    title: String,
    regions: List<*>,
    label: (Any?) -> Any?,
    select: (Any?) -> Any?,
    modifier: Modifier,
    enabled: Boolean,
    onClose: () -> Unit,
) {
    // Tapping outside the dialog and pressing the close button both run onClose.
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(title) },
        text = {
            LazyColumn(modifier) {
                // A tap calls select and then onClose, so choosing a region also closes the
                // dialog. Disabled rows ignore taps and use the outline colour.
                items(regions) { code ->
                    Text(label(code).toString(), Modifier.fillMaxWidth().clickable(enabled) { select(code); onClose() }.padding(12.dp),
                        color = if (enabled) Color.Unspecified else MaterialTheme.colorScheme.outline)
                }
            }
        },
    )
}

/** Applies the UI language [code] ("auto": the system's) to the app, as AppCompatDelegate.setApplicationLocales does. */
private fun applyUiLanguage(context: Context, code: String) {
    // "auto" becomes an empty tag list, which clears the per-app locale in both branches so the
    // system language applies.
    val tags = if (code == "auto") "" else code
    // LocaleManager exists from API 33, which is why this version check is needed.
    if (Build.VERSION.SDK_INT >= 33) {
        // the framework's per-app language (AppCompatDelegate reaches it only through an AppCompatActivity)
        val manager = context.getSystemService(LocaleManager::class.java) ?: return
        // Skips the write when the tags already match, for example code "fr" while "fr" is already
        // set. This keeps repeated effect runs from setting the same locales again.
        if (manager.applicationLocales.toLanguageTags() != tags) manager.applicationLocales = LocaleList.forLanguageTags(tags)
    } else {
        // Below API 33 the AppCompat call applies the locales itself.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
    }
}

/** The navigation drawer: the app name and a close button, then the menu rows; a row closes the drawer and opens its screen. */
@Composable
fun AboutScreen(
    onClose: () -> Unit,
    onAbout: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onOpenSource: () -> Unit,
    onPremium: () -> Unit,
    paid: Boolean,
    onDataUsage: () -> Unit,
    modifier: Modifier?,
) {
    val appName = stringResource(R.string.app_name)
    val color = MaterialTheme.colorScheme.onSurface.value.toLong()
    // listOfNotNull drops the premium row when paid is true, so paid users see four rows and
    // others see five, in this order.
    val rows = listOfNotNull(
        Triple(Icons.Outlined.Info, stringResource(R.string.about_screen_title, appName), onAbout),
        Triple(Icons.Outlined.Lock, stringResource(R.string.privacy_policy), onPrivacyPolicy),
        Triple(Icons.Outlined.Build, stringResource(R.string.open_source_libraries), onOpenSource),
        if (paid) null else Triple(Icons.Outlined.Star, stringResource(R.string.go_premium), onPremium),
        Triple(Icons.Outlined.DateRange, stringResource(R.string.usage_stats), onDataUsage),
    )
    // A null modifier falls back to a plain Modifier, so the 12dp padding always applies.
    Column((modifier ?: Modifier).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(appName, Modifier.weight(1f).padding(start = 16.dp), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onClose) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.close_menu)) }
        }
        // Each row runs onClose before its own action, so the drawer closes as the chosen screen
        // opens.
        for ((icon, label, open) in rows) {
            @Suppress("UNCHECKED_CAST")
            (MenuItemContent(icon, label, { onClose(); open() }, color, Modifier, 0) as @Composable () -> Unit)()
        }
    }
}

/** One drawer row: [icon] and [label] in [color] (a packed Compose colour). */
@Composable
fun MenuItem(icon: ImageVector, label: String, onClick: () -> Unit, color: Long, modifier: Modifier) {
    // selected is always false, so no row is ever shown as the current destination.
    NavigationDrawerItem(
        label = { Text(label, color = Color(color.toULong())) },
        selected = false,
        onClick = onClick,
        modifier = modifier,
        icon = { Icon(icon, null, tint = Color(color.toULong())) },
    )
}

/** The theme chips' labels: ScreenContentLambda 13 to 15. */
@Suppress("UNCHECKED_CAST")
object ComposableLambdas {
    /**
     * The object builds these lambdas once, on first access, so each label is a single shared
     * instance.
     */
    val autoThemeLabel = ScreenContentLambda(13) as @Composable () -> Unit
    val lightThemeLabel = ScreenContentLambda(14) as @Composable () -> Unit
    val darkThemeLabel = ScreenContentLambda(15) as @Composable () -> Unit
    val cardButtonIcon = ScreenContentLambda(16) as @Composable () -> Unit
}

/** A settings section's header: [title] over [body], its current choice; [flag] tells whether its options show, a tap shows or hides them. */
@Composable
fun SettingRow(flag: Boolean, title: String, body: String, onClick: () -> Unit) {
    // The whole row is clickable, so a tap anywhere on it toggles the section; the arrow points up
    // while the section is open.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(body, style = MaterialTheme.typography.bodySmall)
        }
        Icon(if (flag) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
    }
}

/** The connection status line above the main card. */
@Composable
fun ConnectionHeader(state: ConnectionState, modifier: Modifier) {
    // Only Failed uses a string resource, formatted with its error. Any state not matched above,
    // including one that is neither connected nor connecting, reads as "Disconnected".
    val text = when (state) {
        is ConnectedState -> "Connected"
        is ConnectingState -> "Connecting…"
        is Failed -> stringResource(R.string.status_failed, state.error)
        else -> "Disconnected"
    }
    // The full-width box with 96dp of top padding places the status line near the top, centred
    // horizontally.
    Box(modifier.fillMaxWidth().padding(top = 96.dp), contentAlignment = Alignment.TopCenter) {
        Text(text, color = Color.White)
    }
}

/** A spinner over the screen while the tunnel comes up. */
@Composable
fun ConnectingAnimation(state: ConnectionState, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The Box is always laid out, but the spinner appears only in ConnectingState, so any
        // other state leaves it empty.
        if (state is ConnectingState) CircularProgressIndicator(Modifier.padding(top = 8.dp), color = Color.White)
    }
}

/** The status toast; nothing while [text] is null. */
@Composable
fun StatusDialog(text: String?, onDismiss: () -> Unit, modifier: Modifier, type: StatusType) {
    // A null text draws nothing, so the caller shows or hides the toast by setting or clearing the
    // text.
    if (text == null) return
    // The when covers every StatusType, and each type gets its own fixed container colour under
    // white text.
    val container = when (type) {
        StatusType.SUCCESS -> Color(0xFF1B6E4F)
        StatusType.ERROR -> Color(0xFF9B2C2F)
        StatusType.INFO -> Color(0xFF2A3142)
    }
    Snackbar(
        modifier.padding(16.dp),
        action = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close), color = Color.White) } },
        containerColor = container,
        contentColor = Color.White,
    ) { Text(text) }
}

/** Settings: theme, UI language, protected apps and sharing the debug log. */
@Composable
fun AdvancedSettingsDialog(
    theme: String,
    setTheme: (String) -> Unit,
    shareDebugLog: () -> Unit,
    openProtectedApps: () -> Unit,
    language: String,
    setLanguage: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both sections start open; remember keeps each toggle across recompositions but not after the
    // dialog leaves composition.
    var themeOpen by remember { mutableStateOf(true) }
    var languageOpen by remember { mutableStateOf(true) }
    val themeLabel = stringResource(
        when (theme) { "light" -> R.string.theme_light; "dark" -> R.string.theme_dark; else -> R.string.theme_auto }
    )
    // Each language tag is named in its own language, so "de" shows as "Deutsch" and "fr" as
    // "français".
    val languageLabel = if (language == "auto") stringResource(R.string.language_auto) else Locale.forLanguageTag(language).let { it.getDisplayLanguage(it) }
    // The primary colour is packed into a Long, the form ActionButtonContent takes.
    val color = MaterialTheme.colorScheme.primary.value.toLong()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(stringResource(R.string.settings)) },
        text = {
            @Suppress("UNCHECKED_CAST")
            Column(Modifier.verticalScroll(rememberScrollState())) {
                (AdTextLambda(themeOpen, stringResource(R.string.settings_theme), themeLabel, { themeOpen = !themeOpen }, 0) as @Composable () -> Unit)()
                // ThemeOptionsContent gets 0 with the theme here and 1 with the language below;
                // each option set reports its choice through the setter passed with it.
                if (themeOpen) FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = ThemeOptionsContent(theme, 0, setTheme) as @Composable FlowRowScope.() -> Unit)
                (AdTextLambda(languageOpen, stringResource(R.string.settings_language), languageLabel, { languageOpen = !languageOpen }, 0) as @Composable () -> Unit)()
                if (languageOpen) FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = ThemeOptionsContent(language, 1, setLanguage) as @Composable FlowRowScope.() -> Unit)
                // ActionButtonContent 0 is paired with openProtectedApps and 1 with shareDebugLog,
                // and both buttons get the same primary colour.
                TextButton(onClick = openProtectedApps, content = ActionButtonContent(0, color) as @Composable RowScope.() -> Unit)
                TextButton(onClick = shareDebugLog, content = ActionButtonContent(1, color) as @Composable RowScope.() -> Unit)
            }
        },
    )
}

/** Split tunnel and bypass addresses: AppRoutingScreen through its restart lambda, SelectableListContent. */
@Composable
fun BypassSection(
    apps: List<AppItem>,
    selected: Set<String>,
    mode: String,
    connected: Boolean,
    cidrs: List<String>,
    setMode: (String) -> Unit,
    toggleApp: (String) -> Unit,
    selectAll: () -> Unit,
    selectNone: () -> Unit,
    selectRecommended: () -> Unit,
    addCidr: (String) -> Any?,
    removeCidr: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Passes the same arguments as AppRoutingScreen, in the same order, with the app list copied
    // into a new ArrayList.
    val content = SelectableListContent(
        ArrayList(apps), selected, mode, connected, cidrs, setMode, toggleApp, selectAll, selectNone, selectRecommended,
        addCidr, removeCidr, onDismiss, 0,
    )
    // The cast lets the returned lambda be called as a composable inside the current composition.
    @Suppress("UNCHECKED_CAST")
    (content as @Composable () -> Unit)()
}

/** An info screen as a dialog: its own [title] and [backIcon] pieces (ScreenContentLambda's), a body and a close button. */
@Composable
internal fun InfoDialog(title: @Composable () -> Unit, backIcon: @Composable () -> Unit, body: String, onDismiss: () -> Unit) =
    InfoDialog(title, backIcon, onDismiss) { Text(body) }

/** An info screen as a dialog, as above, with [body] as its content. */
@Composable
internal fun InfoDialog(title: @Composable () -> Unit, backIcon: @Composable () -> Unit, onDismiss: () -> Unit, body: @Composable () -> Unit) {
    // The back icon, the close button and a tap outside the dialog all run onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // backIcon is drawn as the IconButton's content, so it takes the button's touch
                // target and click handler.
                IconButton(onClick = onDismiss, content = backIcon)
                title()
            }
        },
        text = body,
    )
}

/** A plain dialog with a title, a body and a close button. */
@Composable
internal fun InfoDialog(title: String, body: String, onDismiss: () -> Unit) {
    // Unlike the overloads above, this one has no back icon; both the title and the body are plain
    // text.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(title) },
        text = { Text(body) },
    )
}

/** One app of the app list: its label, checked when [enabled]; a tap calls [onClick]. */
@Composable
fun AppListItem(style: AdLabelStyle, enabled: Boolean, onClick: () -> Unit) = AppListItem(AppItem(style.packageName, style.label), enabled, onClick)
