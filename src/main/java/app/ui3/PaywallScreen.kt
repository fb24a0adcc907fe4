@file:JvmMultifileClass
@file:JvmName("PaywallScreenKt")

package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.state.PaywallState
import com.selnodex.ui.SelnodexFlowScreen
import com.velvatro.android.VpnViewModel

/**
 * Entry point for the paywall surface. Renders Selnodex's hosted paywall UI
 * ([SelnodexFlowScreen]) when a flow configuration and its pre-fetched
 * products are present; otherwise renders the built-in paywall
 * ([FallbackPaywallScreen]) so the surface is never blank.
 */
@Composable
fun PaywallScreen(
    viewModel: VpnViewModel,
    onBack: () -> Unit,
) {
    // The hosted paywall needs both a flow configuration and a non-empty product list. Otherwise
    // the fallback renders.
    val ready = PaywallState.flowConfiguration
    val products = PaywallState.products
    if (ready != null && products.isNotEmpty()) {
        // Remembered per viewModel and onBack, so recomposition reuses one listener.
        val listener = remember(viewModel, onBack) { PaywallEventListener(viewModel, onBack) }
        BackHandler(onBack = onBack)
        SelnodexFlowScreen(ready, products, listener)
    } else {
        FallbackPaywallScreen(viewModel, onBack)
    }
}
