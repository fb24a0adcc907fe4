package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.PayOrder
import app.billing.state.ConnectedState
import app.billing.state.ConnectingState
import app.billing.state.ConnectionState
import app.billing.state.Disconnected
import app.draw.InfoDialog
import app.draw.PowerButton
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

/** The free tier's speed limit as text: "512 kbps", or "2 Mbps" for whole megabits. */
fun formatSpeedLimit(kbps: Int): String =
    if (kbps >= 1000 && kbps % 1000 == 0) "${kbps / 1000} Mbps" else "$kbps kbps"

/** The main card while disconnected. */
@Composable
fun DisconnectedContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) =
    MainCard(Disconnected, gates, onToggle, R.string.tap_to_connect)

/** The main card while the tunnel comes up. */
@Composable
fun ConnectingContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) =
    MainCard(ConnectingState, gates, onToggle, R.string.tap_to_cancel)

/** The main card while connected. */
@Composable
fun ConnectedContent(viewModel: VpnViewModel, gates: HomeGates, onToggle: () -> Unit) =
    MainCard(ConnectedState, gates, onToggle, R.string.tap_to_disconnect)

/** The power button, its hint, and the free tier's usage meter and speed limit. */
@Composable
private fun MainCard(state: ConnectionState, gates: HomeGates, onToggle: () -> Unit, hint: Int) {
    Column(
        Modifier.fillMaxWidth().padding(top = 120.dp, start = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        PowerButton(state, onToggle, Modifier.size(180.dp))
        Text(stringResource(hint), color = Color.White)
        if (gates.showMeter) {
            LinearProgressIndicator(progress = { gates.fraction }, Modifier.fillMaxWidth())
            Text("${gates.remainingMb} MB", color = if (gates.overQuota) Color(0xFFFF8A80) else Color.White)
        }
        gates.freeSpeed?.let { Text(it, color = Color.White) }
    }
}

/** About. */
@Composable
fun DnsDialog(onDismiss: () -> Unit) {
    val appName = stringResource(R.string.app_name)
    InfoDialog(stringResource(R.string.about_screen_title, appName), appName, onDismiss)
}

/** The privacy policy. */
@Composable
fun ProxyDialog(onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.privacy_policy), stringResource(R.string.privacy_policy), onDismiss)

/** The open-source licences. */
@Composable
fun KillSwitchDialog(onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.open_source_libraries), stringResource(R.string.open_source_libraries), onDismiss)

/** Data usage: the view model's usage figures. */
@Composable
fun ProtocolDialog(viewModel: VpnViewModel, onDismiss: () -> Unit) {
    val usage = viewModel.usage.value
    InfoDialog(
        stringResource(R.string.usage_stats),
        if (usage == null) "—" else "${usage.usedMb} / ${usage.freeQuotaMb} MB",
        onDismiss,
    )
}

/** The premium celebration. */
@Composable
fun SplitTunnelDialog(onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.premium_active), stringResource(R.string.premium_title_default), onDismiss)

/** A CN payment order: its number and pay link. */
@Composable
fun PayOrderDialog(order: PayOrder, onDismiss: () -> Unit) =
    InfoDialog(order.orderNo, order.payUrl, onDismiss)

/** The web-payment dialog with the order's URL. */
@Composable
fun NoticeDialog(notice: String, onDismiss: () -> Unit) =
    InfoDialog(stringResource(R.string.go_premium), notice, onDismiss)

/** The interstitial ad dialog for [url]. */
@Composable
fun ErrorDialog(url: String, detail: String?, onDismiss: () -> Unit, onNoFill: () -> Unit) =
    InfoDialog(url, detail ?: "", onDismiss)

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
