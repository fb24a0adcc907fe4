// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-text's AnnotatedString, its ranges, annotations and styles; stand-ins for the internal ones.
@file:OptIn(ExperimentalTextApi::class)

// (p0_2 is in DrawUiNames.kt.)
package e3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

typealias i = AnnotatedString
typealias g_2 = AnnotatedString.Range<Any?>
typealias p_2 = LinkAnnotation
typealias o_2 = LinkAnnotation.Url
typealias n_2 = LinkAnnotation.Clickable
typealias a1_2 = TextRange
typealias y_2 = ParagraphStyle
typealias e1_2 = VerbatimTtsAnnotation
@Suppress("DEPRECATION")
typealias d1_2 = UrlAnnotation

/** ui-text's AnnotationType (internal): the kinds of annotation the AnnotatedString saver tags. */
enum class k_2 { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** ui-text's StringAnnotation (internal): a = its value. */
class r0_2(@JvmField val a: String)
