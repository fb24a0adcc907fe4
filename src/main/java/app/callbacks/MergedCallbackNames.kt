// Stand-in for the compose-ui collector that ResumableTask (app.ui) case 20 hands a layout node's values to.
package app.callbacks

import app.nodes.LayoutNodeRef
import kotlinx.coroutines.flow.FlowCollector

class NodeCallback(private val kind: Int, private val node: LayoutNodeRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = node.onValue(value)
}
