// Declarations for the ui-text names (androidx.compose.ui.text) that the lambdas use under minified
// names: typealiases for public types and forwarding functions for their factories. A TextRange travels packed in a Long, start in the high 32 bits.
package e3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

/** SpanStyle. */
typealias p0_2 = SpanStyle

/** TextLinkStyles. */
typealias y0 = TextLinkStyles

/** AnnotatedString.Range. */
typealias v_2 = AnnotatedString.Range<*>

/** AnnotatedString.Annotation. */
typealias b_2 = AnnotatedString.Annotation

/** TextRange packing. */
object o0_2 {
    /** TextRange(start, end), packed. */
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** AnnotatedString(text, annotations). */
@Suppress("UNCHECKED_CAST")
fun i(annotations: List<*>?, text: String): AnnotatedString =
    AnnotatedString(text, (annotations ?: emptyList<Any>()) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>)
