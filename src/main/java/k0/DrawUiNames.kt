// Stand-ins for foundation's legacy text-field internals (androidx.compose.foundation.text: LegacyTextFieldState,
// HandleState, TextLayoutResultProxy), which are internal to the library. Only the library code that R8 merged
// into app.draw (TextFieldTapHandler) and app.ui3 (FlagLambda) names them; they have the smallest shape those
// callers use and nothing in the app builds them.
package k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import v0.a1_2

/** The text field's handle state (HandleState). */
enum class j0_2 { None, Selection, Cursor }

/** The laid-out text of a field (TextLayoutResultProxy): the text offset under a position (a packed Offset). */
open class TextLayoutProxy {
    open fun b(position: Long, coerceInVisibleBounds: Boolean): Int = 0
}

/** A field's text (TextDelegate's AnnotatedString), [o] its characters. */
class FieldText(@JvmField val o: String)

/** A field's text delegate, [a] its text. */
class FieldTextDelegate(@JvmField val a: FieldText)

/** The field's current value holder, [o] the TextFieldValue. */
class FieldValueHolder(@JvmField var o: Any?)

/** The legacy text field's state (LegacyTextFieldState). */
open class b1_2(
    @JvmField val a: FieldTextDelegate,
    @JvmField val d: FieldValueHolder,
    @JvmField val v: (TextFieldValue) -> Unit,
) {
    /** The input session, while one is open. */
    @JvmField var c: Any? = null

    /** The handle shown. */
    @JvmField val k: MutableState<j0_2> = mutableStateOf(j0_2.None)

    /** Whether the field has focus. */
    open fun b(): Boolean = false

    /** The handle shown. */
    fun a(): j0_2 = k.value

    /** The laid-out text, once laid out. */
    open fun d(): TextLayoutProxy? = null
}

/** The field's selection handles and toolbar. */
object s0_2 {
    /** Shows [manager]'s handles while [show]; the stand-in manager has none. */
    @JvmStatic fun h(manager: a1_2, show: Boolean, composer: Composer, changed: Int) {}
}
