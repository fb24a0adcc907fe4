// The list-item divider pieces the app.ads.consent.DialogButtonContent (ItemDividerContent) names:
// an item's colour, and the divider's height and vertical padding (the tree gives no values; 1 dp and 8 dp here).
package app.ui.items

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

interface ItemState {
    val color: Color
}

val ItemDividerHeight = 1.dp

val ItemDividerPadding = 8.dp
