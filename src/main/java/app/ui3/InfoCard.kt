/*
 * Draws a card that stacks a small muted title, a large extra-bold value and an optional small
 * note in a column. When contrast is set, the value and note both switch to the theme's error
 * color.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorUtils

/** Info row card. */
@Composable
fun InfoCard(title: String, value: String, note: String?, contrast: Boolean) {
    Card {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
            // Without contrast, the value's color comes from ColorUtils.primaryBright converted to
            // ULong, so that field is read as a packed Compose color value rather than as an ARGB
            // Int.
            Text(
                value,
                color = if (contrast) MaterialTheme.colorScheme.error else Color(ColorUtils.primaryBright.toULong()),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // A null note adds nothing, not even the 2 dp spacer, so the card ends directly after
            // the value.
            if (note != null) {
                Spacer(Modifier.height(2.dp))
                Text(
                    note,
                    color = if (contrast) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
