// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's text internals (stand-ins: foundation keeps them internal).
package k0

import androidx.compose.ui.text.AnnotatedString

/** TextLinkScope: c = its annotators (each run on a g1_2), b = its text. */
interface i2_2 {
    val c: List<Any?>
    var b: AnnotatedString?
}

/** TextAnnotatorScope: b = the text the annotators build. */
class g1_2(@JvmField var b: AnnotatedString?)

/** The text handles (Handle). */
enum class i0_2 { Cursor, SelectionStart, SelectionEnd }
