/*
 * Draws one step button for the onboarding flow. Any nonzero kind gives a text-only skip button,
 * and kind 0 gives a filled button that reads continue or, on the final step, get started.
 */
package app.ui3

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.PaletteColors as ColorPalette
import vpn.dollarvpn.app.R

@Composable
fun PaywallButton(
    kind: Int,
    final: Boolean,
    onClick: () -> Unit,
) {
    val colors = ColorPalette
    if (kind != 0) {
        TextButton(onClick = onClick) {
            // On the final step the skip label turns white instead of the palette's gray. Both
            // variants call the same onClick.
            Text(
                text = stringResource(R.string.skip_label),
                color = if (final) Color.White else colors.grayText,
                fontSize = 14.sp,
            )
        }
    } else {
        Button(onClick = onClick) {
            Text(
                text = stringResource(if (final) R.string.get_started else R.string.continue_label),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
