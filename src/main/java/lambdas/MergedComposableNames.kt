// Names that SwitchingComposable and SwitchingComposableAction (app.ui) give Compose's composable lambda
// (with a forwarding factory) and a stand-in for the runtime's slot releaser, which the runtime keeps internal.
package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias ComposableBlock = ComposableLambda

/** composableLambdaInstance(key, tracked, block). */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** Releases the slots of a removed group: drops its nodes and forgets its remembered values. */
interface SlotReleaser {
    val nodes: Nodes

    fun forget(holder: Any?)

    interface Nodes {
        fun drop(node: Any?)
    }
}
