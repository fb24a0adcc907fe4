// Declarations the calling Java code reaches under resources.StringResources.
package resources

import androidx.compose.ui.unit.Dp

object StringResources {
    /** A Dp of value/scale, the outline DefaultSheetDimens runs at class load (value discarded). */
    @JvmStatic fun dimension(value: Int, scale: Int): Float = Dp(value.toFloat() / scale).value
}
