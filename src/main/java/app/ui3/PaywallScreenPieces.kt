@file:JvmMultifileClass
@file:JvmName("PaywallScreenKt")

package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

// The paywall pieces whose restart lambdas are in app.ui3 (ColorComposableFunction, ModifiedColorComposableFunction,
// TextComposableFunction, TwoFlagComposableFunction, ComposeBlockFunction). The tree holds no bodies for them and
// nothing shows them yet: these are plain stand-ins.

/** The area filled with [color] (packed); [flags] picks nothing here. */
@Composable
fun TintedSurface(flags: Int, color: Long) = FillBackground(color)

/** An empty surface of [containerColor] with [contentColor] for its content (both packed). */
@Composable
fun ModifiedSurface(modifier: Modifier, containerColor: Long, contentColor: Long) {
    Surface(modifier, color = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())) {}
}

/** A plan's [title], [subtitle] and [caption]. */
@Composable
fun PlanSubtitle(title: String, subtitle: String, caption: String) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        Text(caption, style = MaterialTheme.typography.bodySmall)
    }
}

/** A restore button, shown while [first] and enabled unless [second]. */
@Composable
fun TwoFlagAction(first: Boolean, second: Boolean, action: () -> Unit) {
    if (first) TextButton(onClick = action, enabled = !second) { Text(stringResource(R.string.restore_purchase)) }
}

/** The paywall for [viewModel], closed by dismissPaywall. */
@Composable
fun PaywallEntry(viewModel: VpnViewModel) = PaywallScreen.Content(viewModel) { viewModel.dismissPaywall() }

/** The app's [title]. */
@Composable
fun AppTitle(title: String) = Text(title, style = MaterialTheme.typography.titleLarge)
