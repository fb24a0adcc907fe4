@file:JvmMultifileClass
@file:JvmName("PaywallScreenKt")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velvatro.android.VpnViewModel

/** Fills the available space with [color] (a packed Compose colour). */
@Composable
fun FillBackground(color: Long) {
    Box(Modifier.fillMaxSize().background(Color(color.toULong())))
}

/** The paywall overlay of the main screen. */
object PaywallScreen {
    /** The paywall entry: the hosted flow when it is ready, else the built-in paywall (PaywallScreen.kt). */
    @JvmStatic
    @Composable
    fun Content(viewModel: VpnViewModel, onBack: () -> Unit) =
        PaywallScreen(viewModel, onBack)
}
