// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's border cache (stand-in) and the focusable node's local consumer.
package w

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

typealias i0_2 = androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** The border's outline cache: v = the outline, q = the shape. */
interface o_2 {
    var v: Outline?
    val q: Shape
}
