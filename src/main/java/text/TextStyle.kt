// The TextStyle constructor call R8 outlined for AppTypography: colour, font size, weight, family,
// letter spacing, font style and line height (TextUnits packed as longs) and the default mask.
// [style] is the ui-text TextStyle they give.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import unit.DpUnits
import font.FontCollection

class TextStyle(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: Any?,
    letterSpacing: Long,
    fontStyle: Int,
    lineHeight: Long,
    mask: Int,
) {
    @JvmField val style = androidx.compose.ui.text.TextStyle(
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = DpUnits.toTextUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = (fontFamily as? FontCollection)?.family ?: fontFamily as FontFamily?,
        letterSpacing = DpUnits.toTextUnit(letterSpacing),
        lineHeight = DpUnits.toTextUnit(lineHeight),
    )
}
