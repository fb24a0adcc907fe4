/*
 * Shows a top bar for the paywall with an empty title and a single back arrow tinted with
 * contentColor. Tapping the arrow sends the view model to Screen.HOME, whichever screen opened the
 * paywall.
 */
package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velvatro.android.Screen
import com.velvatro.android.VpnViewModel
import vpn.dollarvpn.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallTopBar(
    viewModel: VpnViewModel,
    contentColor: Color,
) {
    // The arrow is placed in actions rather than navigationIcon, so it is drawn at the end side of
    // the bar.
    CenterAlignedTopAppBar(
        title = {},
        actions = {
            IconButton(onClick = { viewModel.go(Screen.HOME) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.cd_back),
                    tint = contentColor,
                )
            }
        },
    )
}
