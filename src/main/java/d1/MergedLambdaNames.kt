// (h1_2 and h3_2 are in ComposerMinified.kt.) Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: compose-runtime types (States), and stand-ins for the internals.
package d1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

typealias z_2 = State<Any?>
typealias n1_2 = MutableFloatState
typealias p1_2 = MutableIntState
typealias g2_2 = () -> Any?

/** compose-runtime's CompositionImpl (internal): y = record a read of value. */
interface r_2 {
    fun y(value: Any?)
}

/** compose-runtime's RememberObserverHolder (internal): a() = the wrapped observer. */
interface r2_2 {
    fun a(): Any?
}
