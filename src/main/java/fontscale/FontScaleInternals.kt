// Declarations for ui-unit's font-scale converters as LayoutHelpers uses them:
// FontScales.lookup forwards to FontScaleConverterFactory.forScale, FontScale wraps the converter.
package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

class FontScale(private val converter: FontScaleConverter) {
    fun spToPx(sp: Float): Float = converter.convertSpToDp(sp)

    fun pxToSp(px: Float): Float = converter.convertDpToSp(px)
}

object FontScales {
    /** The font scales with non-linear tables (as the factory keys them). */
    @JvmField val table = floatArrayOf(1.15f, 1.3f, 1.5f, 1.8f, 2f)

    @JvmStatic fun lookup(fontScale: Float): FontScale? = FontScaleConverterFactory.forScale(fontScale)?.let { FontScale(it) }
}
