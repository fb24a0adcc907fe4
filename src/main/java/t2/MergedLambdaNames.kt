// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: ui-node's draw scope (stand-in) and currentValueOf.
package t2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** LayoutNodeDrawScope (internal): n = its canvas draw scope. */
interface l0_2 : Density {
    val n: PackedSizeSource

    fun getLayoutDirection(): LayoutDirection
}

/** The canvas draw scope: c() = its packed size. */
interface PackedSizeSource {
    fun c(): Long
}

object l_2 {
    /** node.currentValueOf(local). */
    @Suppress("UNCHECKED_CAST")
    fun h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? = node.currentValueOf(local as CompositionLocal<Any?>)
}
