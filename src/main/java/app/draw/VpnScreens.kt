@file:JvmName("VpnScreensKt")

package app.draw

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import app.billing.state.AppInfoUi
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
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState
import app.billing.state.Failed
import app.ui.TapActionRunner
import app.ui3.VpnScreenContent
import app.ui3.VpnToggleAction
import com.velvatro.android.MainActivity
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
    val connected = remember { derivedStateOf { uiState.value is ConnectedState } }
    val connecting = remember { derivedStateOf { uiState.value is ConnectingState } }
    val backgroundColor = animateColorAsState(if (connected.value) Color(0xFF0E3B2C) else Color(0xFF0D1018))
    val accentColor = animateColorAsState(if (connected.value) Color(0xFF1FA971) else Color(0xFF1C2A4A))
    val progressAlpha = animateFloatAsState(if (connecting.value) 1f else 0f)
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val consentPending = remember { mutableStateOf(false) }
    val onGranted = remember { TapActionRunner(activity, vm, consentPending, consentPending, scope) }
    val onToggle = remember { VpnToggleAction(vm, consentPending, activity, onGranted, uiState) }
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
    @Suppress("UNCHECKED_CAST")
    ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { } }, drawerState = drawerState) {
        (content as @Composable () -> Unit)()
    }
}

/** The connection status line above the main card. */
@Composable
fun ConnectionHeader(state: ConnectionState, modifier: Modifier) {
    val text = when (state) {
        is ConnectedState -> "Connected"
        is ConnectingState -> "Connecting…"
        is Failed -> stringResource(R.string.status_failed, state.error)
        else -> "Disconnected"
    }
    Box(modifier.fillMaxWidth().padding(top = 96.dp), contentAlignment = Alignment.TopCenter) {
        Text(text, color = Color.White)
    }
}

/** A spinner over the screen while the tunnel comes up. */
@Composable
fun ConnectingAnimation(state: ConnectionState, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (state is ConnectingState) CircularProgressIndicator(Modifier.padding(top = 8.dp), color = Color.White)
    }
}

/** The status toast; nothing while [text] is null. */
@Composable
fun StatusDialog(text: String?, onDismiss: () -> Unit, modifier: Modifier, type: StatusType) {
    if (text == null) return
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
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(stringResource(R.string.settings)) },
        text = {
            Column {
                Row {
                    for ((value, label) in listOf("auto" to R.string.theme_auto, "light" to R.string.theme_light, "dark" to R.string.theme_dark)) {
                        FilterChip(theme == value, { setTheme(value) }, { Text(stringResource(label)) }, Modifier.padding(end = 4.dp))
                    }
                }
                Row {
                    for (code in listOf("auto", "en", "zh", "fa", "ar", "ru")) {
                        FilterChip(language == code, { setLanguage(code) }, {
                            Text(if (code == "auto") stringResource(R.string.language_auto) else code)
                        }, Modifier.padding(end = 4.dp))
                    }
                }
                TextButton(onClick = openProtectedApps) { Text(stringResource(R.string.protected_apps)) }
                TextButton(onClick = shareDebugLog) { Text(stringResource(R.string.share_debug_log)) }
            }
        },
    )
}

/** Split tunnel and bypass addresses: the mode, the app list and the bypass CIDRs. */
@Composable
fun BypassSection(
    apps: List<AppInfoUi>,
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
    var text by remember { mutableStateOf("") }
    var invalid by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(stringResource(R.string.split_tunnel_title)) },
        text = {
            LazyColumn {
                item {
                    Row {
                        FilterChip(mode == "exclude", { setMode("exclude") }, { Text(stringResource(R.string.split_mode_exclude)) })
                        FilterChip(mode == "include", { setMode("include") }, { Text(stringResource(R.string.split_mode_include)) }, Modifier.padding(start = 4.dp))
                    }
                    if (connected) Text(stringResource(R.string.split_reconnect_note))
                    Row {
                        TextButton(onClick = selectAll) { Text(stringResource(R.string.select_all)) }
                        TextButton(onClick = selectNone) { Text(stringResource(R.string.select_none)) }
                        TextButton(onClick = selectRecommended) { Text(stringResource(R.string.select_recommended)) }
                    }
                }
                items(apps, key = { it.packageName }) { app ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(app.packageName in selected, { toggleApp(app.packageName) })
                        Text(app.label)
                    }
                }
                item {
                    OutlinedTextField(text, { text = it; invalid = false }, Modifier.testTag("bypass-input"),
                        label = { Text(stringResource(R.string.bypass_hint)) }, isError = invalid,
                        supportingText = { if (invalid) Text(stringResource(R.string.bypass_invalid)) })
                    TextButton(onClick = { if (addCidr(text) == true) text = "" else invalid = true }) { Text(stringResource(R.string.bypass_add)) }
                }
                items(cidrs) { cidr ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(cidr)
                        TextButton(onClick = { removeCidr(cidr) }) { Text(stringResource(R.string.bypass_remove)) }
                    }
                }
            }
        },
    )
}

/** A plain dialog with a title, a body and a close button. */
@Composable
internal fun InfoDialog(title: String, body: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cd_close)) } },
        title = { Text(title) },
        text = { Text(body) },
    )
}
