// Names that SwitchingComposableAction (app.ui) gives compose-ui text types: TextStyle, and a packed text
// range (start in the high 32 bits, end in the low 32, as TextRange packs it).
package text

import androidx.compose.ui.text.TextStyle

typealias TextStyleSpec = TextStyle

class TextRangeValue(val packed: Long) {
    companion object {
        fun sameRange(first: Long, second: Long): Boolean = first == second
    }
}

object TextRanges {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
