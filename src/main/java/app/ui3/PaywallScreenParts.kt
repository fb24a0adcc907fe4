@file:JvmMultifileClass
@file:JvmName("PaywallScreenKt")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.draw.InfoDialog
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

/** Fills the available space with [color] (a packed Compose colour). */
@Composable
fun FillBackground(color: Long) {
    Box(Modifier.fillMaxSize().background(Color(color.toULong())))
}

/** The paywall overlay of the main screen. */
object PaywallScreen {
    /** While no plans are loaded, the paywall says so. */
    @JvmStatic
    @Composable
    fun Content(viewModel: VpnViewModel, onBack: () -> Unit) =
        InfoDialog(stringResource(R.string.go_premium), stringResource(R.string.plans_unavailable), onBack)
}
