// Declarations for the ui-text font pieces AppTypography names under invented names: FontCollection
// holds the FontFamily built from its fonts (FontFamily's own subclasses are sealed), FontStyleSet and
// FontFamilyHolder give FontWeight and FontFamily values.
package font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** FontFamily(fonts). */
class FontCollection(fonts: List<Font>) {
    @JvmField val family: FontFamily = FontFamily(fonts)
}

/** FontWeight's named weights. */
object FontStyleSet {
    @JvmField val regular = FontWeight.Normal
    @JvmField val medium = FontWeight.Medium
    @JvmField val semibold = FontWeight.SemiBold
    @JvmField val bold = FontWeight.Bold
}

/** FontFamily.Default. */
object FontFamilyHolder {
    @JvmField val defaultFamily: FontFamily = FontFamily.Default
}
