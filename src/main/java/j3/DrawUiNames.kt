// Forwarding declarations: text-input values (androidx.compose.ui.text.input) under the minified names the
// calling code uses; a TextRange travels packed in a Long, start in the high 32 bits.
package j3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** OffsetMapping. */
typealias x_2 = OffsetMapping

/** TextFieldValue. */
typealias h0_2 = TextFieldValue

/** OffsetMapping.transformedToOriginal(offset). */
fun OffsetMapping.t(offset: Int): Int = transformedToOriginal(offset)

/** value.copy(annotatedString, selection), a set mask bit keeping that part of value (1 text, 2 selection, 4 composition). */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: AnnotatedString?, selection: Long, mask: Int): TextFieldValue =
    value.copy(
        annotatedString = if (mask and 1 != 0 || text == null) value.annotatedString else text,
        selection = if (mask and 2 != 0) value.selection else TextRange((selection shr 32).toInt(), selection.toInt()),
    )
