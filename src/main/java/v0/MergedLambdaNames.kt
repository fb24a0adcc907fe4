// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's TextFieldSelectionManager and what it reads (stand-ins: foundation keeps them internal).
package v0

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldSelectionManager: i() = drag position, m() = text, r = dragged handle, n() = value, d = field state, b = offset mapping. */
interface a1_2 {
    val r: State<Any?>
    val d: FieldState?
    val b: OffsetMapping

    fun i(): Offset?

    fun m(): AnnotatedString?

    fun n(): TextFieldValue
}

/** LegacyTextFieldState: d() = its layout result, a = its text delegate. */
interface FieldState {
    val a: FieldText?

    fun d(): FieldLayout?
}

/** TextDelegate: a = its text. */
interface FieldText {
    val a: AnnotatedString
}

/** TextLayoutResultProxy: d(position) = the position in the inner text's coordinates, a = the layout. */
interface FieldLayout {
    val a: TextLayoutResult

    fun d(position: Long): Long
}

/** The when-mapping of the handles' ordinals. */
object c1_2 {
    @JvmField val `$SwitchMap$k0$i0_2` = intArrayOf(1, 2, 3)
}
