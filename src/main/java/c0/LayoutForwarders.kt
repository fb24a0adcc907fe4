// Forwarding declarations: foundation-layout's size modifiers, Arrangement.spacedBy and RowScope.weight under the
// minified names the calling Kotlin code calls them by; sizes come as whole dp.
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object e2_2 {
    /** modifier.fillMaxWidth(fraction). */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(height.dp). */
    @JvmStatic fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** modifier.size(size.dp). */
    @JvmStatic fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** modifier.width(width.dp). */
    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

object g_2 {
    /** Arrangement.Start. */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Modifier.weight(weight, fill) of a Row's child. */
fun g1_2(weight: Float, fill: Boolean): Modifier = y1_2.weight(weight, fill)
