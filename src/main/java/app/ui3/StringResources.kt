package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.OutlinedTextField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ads.consent.CancelButtonContent
import app.ads.consent.RestoreButtonContent
import app.billing.state.restorePurchases
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.draw.AdCardLambda
import app.functions.Action2
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.PayOrder
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import app.draw.InfoDialog
import app.draw.PowerButton
import app.ui.CallbackLambda
import app.ui.ScreenContentLambda
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

/** The dismiss action of the info screen on show (About, privacy policy, open-source licences); DisposableReset clears it. */
@JvmField var activeHandle: (() -> Any?)? = null

/** The free tier's speed limit as text: "512 kbps", or "2 Mbps" for whole megabits. */
fun formatSpeedLimit(kbps: Int): String =
    if (kbps >= 1000 && kbps % 1000 == 0) "${kbps / 1000} Mbps" else "$kbps kbps"

/** The main card while disconnected. */
@Composable
fun DisconnectedContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) = MainCard(viewModel, gates, onToggle)

/** The main card while the tunnel comes up. */
@Composable
fun ConnectingContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) = MainCard(viewModel, gates, onToggle)

/** The main card while connected. */
@Composable
fun ConnectedContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) = MainCard(viewModel, gates, onToggle)

/** The home cards: status, usage meter and quota, each through its restart lambda StateLambda. */
@Composable
private fun MainCard(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = 120.dp, start = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for (variant in 0..2) {
            @Suppress("UNCHECKED_CAST")
            (StateLambda(viewModel, gates, onToggle, 0, variant) as @Composable () -> Unit)()
        }
    }
}

/** The power button for the tunnel's state, and its hint. */
@Composable
fun HomeStatus(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) {
    val state = viewModel.connectionState.collectAsState().value
    PowerButton(state, onToggle, Modifier.size(180.dp))
    val hint = when (state) {
        is ConnectedState -> R.string.tap_to_disconnect
        is ConnectingState -> R.string.tap_to_cancel
        else -> R.string.tap_to_connect
    }
    Text(stringResource(hint), color = Color.White)
}

/** The free tier's usage meter: the share used and the megabytes left. */
@Composable
fun HomeMeter(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) {
    if (gates.showMeter) {
        LinearProgressIndicator(progress = { gates.fraction }, Modifier.fillMaxWidth())
        Text("${gates.remainingMb} MB", color = if (gates.overQuota) Color(0xFFFF8A80) else Color.White)
    }
}

/** The free tier's speed limit. */
@Composable
fun HomeQuota(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) {
    gates.freeSpeed?.let { Text(it, color = Color.White) }
}

/** ScreenContentLambda's content [index]: an info screen's title or back arrow. */
@Suppress("UNCHECKED_CAST")
private fun screenPiece(index: Int) = ScreenContentLambda(index) as @Composable () -> Unit

/** While the screen shows, [onDismiss] is the active handle (CallbackLambda [kind]; its DisposableReset clears it). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ActiveHandle(onDismiss: () -> Unit, kind: Int) =
    DisposableEffect(Unit, CallbackLambda(onDismiss, kind) as DisposableEffectScope.() -> DisposableEffectResult)

/** About. */
@Composable
fun AboutDialog(onDismiss: () -> Unit) {
    ActiveHandle(onDismiss, 7)
    InfoDialog(screenPiece(17), screenPiece(18), stringResource(R.string.app_name), onDismiss)
}

/** The privacy policy. */
@Composable
fun PrivacyPolicyDialog(onDismiss: () -> Unit) {
    ActiveHandle(onDismiss, 8)
    InfoDialog(screenPiece(24), screenPiece(25), stringResource(R.string.privacy_policy), onDismiss)
}

/** The open-source licences. */
@Composable
fun OpenSourceDialog(onDismiss: () -> Unit) {
    ActiveHandle(onDismiss, 9)
    InfoDialog(screenPiece(21), screenPiece(22), stringResource(R.string.open_source_libraries), onDismiss)
}

/** Data usage: the view model's usage figures in an info card (error colours over the quota). */
@Composable
fun DataUsageDialog(viewModel: VpnViewModel, onDismiss: () -> Unit) {
    val usage = viewModel.usage.collectAsState().value
    InfoDialog(screenPiece(19), screenPiece(20), onDismiss) {
        if (usage == null) Text("—")
        else InfoCard(stringResource(R.string.usage_stats), "${usage.usedMb} MB", "/ ${usage.freeQuotaMb} MB", usage.overQuota)
    }
}

/** The premium celebration. */
@Composable
fun PremiumCelebrationDialog(onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.premium_active), stringResource(R.string.premium_title_default), onDismiss)

/** A CN payment order: its number and pay link. */
@Composable
fun PayOrderDialog(order: PayOrder, onDismiss: () -> Unit) =
    InfoDialog(order.orderNo, order.payUrl, onDismiss)

/** The web-payment dialog with the order's URL. */
@Composable
fun WebPayDialog(url: String, onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.go_premium), url, onDismiss)

/** Seconds an interstitial shows before it can be closed. */
private const val AD_CLOSE_DELAY_SECS = 5

/**
 * The interstitial ad dialog for [url]: AdCardLambda's ad card (the "Sponsored" row, the ad's page in a WebView and
 * a spinner until it loads), closable ([onDismiss]) once a countdown ran out; a page with no ad calls [onNoFill].
 */
@Composable
fun AdDialog(url: String, detail: String?, onDismiss: () -> Unit, onNoFill: () -> Unit) {
    val countdown = remember(url) { AdCardState(AD_CLOSE_DELAY_SECS) }
    val loaded = remember(url) { AdCardState(false) }
    val noFill = remember(url) { AdCardState(false) }
    val opened = remember(url) { AdCardState(false) }
    LaunchedEffect(url) {
        while (countdown.value() > 0) {
            delay(1000)
            countdown.value = countdown.value() - 1
        }
    }
    if (noFill.getValue() == true) LaunchedEffect(url) { onNoFill() }
    val closable = countdown.value() == 0
    Dialog(onDismissRequest = { if (closable) onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth(0.94f).fillMaxHeight(0.86f), shape = RoundedCornerShape(16.dp)) {
            @Suppress("UNCHECKED_CAST")
            (AdCardLambda(closable, Action2 { onDismiss() }, countdown, loaded, noFill, opened, url) as @Composable () -> Unit)()
        }
    }
}

/** Asks for an account code and restores Premium with it (restorePurchases(code)); Premium closes the paywall, and the dialog with it. */
@Composable
fun RestoreCodeDialog(viewModel: VpnViewModel, onDismiss: () -> Unit) {
    val code = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { viewModel.viewModelScope.launch { viewModel.restorePurchases(code.value) } }, content = RestoreButtonContent)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = CancelButtonContent) },
        title = { Text(stringResource(R.string.restore_purchase)) },
        text = { OutlinedTextField(code.value, { code.value = it }, singleLine = true) },
    )
}

/** A question with confirm and dismiss buttons. */
@Composable
fun ConfirmDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(message) },
    )


// The restart lambdas ScreenLambda, TextLambda, ParamsLambda, FlagLambda and ModelLambda re-enter the pieces below.
// The tree holds no bodies for them and nothing shows them yet: these are plain stand-ins.

/** A button label: continue. */
@JvmField val primaryButtonLabel: @Composable () -> Unit = { Text(stringResource(R.string.continue_label)) }

/** A button label: get started. */
@JvmField val secondaryButtonLabel: @Composable () -> Unit = { Text(stringResource(R.string.get_started)) }

/** A button label: skip. */
@JvmField val tertiaryButtonLabel: @Composable () -> Unit = { Text(stringResource(R.string.skip_label)) }

/** A button label: close. */
@JvmField val quaternaryButtonLabel: @Composable () -> Unit = { Text(stringResource(R.string.cd_close)) }

/** A sheet with the app's name and a close button. */
@Composable
private fun PlainSheet(onDismiss: () -> Unit) = InfoDialog(stringResource(R.string.app_name), "", onDismiss)

@Composable
fun IntroSheet(onDismiss: () -> Unit) = PlainSheet(onDismiss)

@Composable
fun DetailSheet(onDismiss: () -> Unit) = PlainSheet(onDismiss)

@Composable
fun ToggleSheet(onDismiss: () -> Unit) = PlainSheet(onDismiss)

@Composable
fun InfoSheet(onDismiss: () -> Unit) = PlainSheet(onDismiss)

@Composable
fun ActionSheet(onDismiss: () -> Unit) = PlainSheet(onDismiss)

/** [text] as a title. */
@Composable
fun TitleText(text: String) = Text(text, style = MaterialTheme.typography.titleLarge)

/** [text] as a subtitle. */
@Composable
fun SubtitleText(text: String) = Text(text, style = MaterialTheme.typography.titleMedium)

/** [text] as body text. */
@Composable
fun BodyText(text: String) = Text(text, style = MaterialTheme.typography.bodyMedium)

/** [text] as a note. */
@Composable
fun NoteText(text: String) = Text(text, style = MaterialTheme.typography.bodySmall)

/** [text] as a hint. */
@Composable
fun HintText(text: String) = Text(text, style = MaterialTheme.typography.labelSmall)

/** [text] beside a switch that is on when [active]. */
@Composable
fun ToggleSwitch(fraction: Float, color: Long, enabled: Boolean, active: Boolean, text: String, expanded: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        Switch(checked = active, onCheckedChange = null, enabled = enabled)
    }
}

/** A close button, while [flag]. */
@Composable
fun FlagSection(flag: Boolean, action: () -> Unit) {
    if (flag) TextButton(onClick = action) { Text(stringResource(R.string.cd_close)) }
}

/** The payment screen: the paywall. */
@Composable
fun PaymentScreen(viewModel: VpnViewModel, onBack: () -> Unit) = PaywallScreen.Content(viewModel, onBack)
