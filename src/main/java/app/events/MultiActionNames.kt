// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.events

import androidx.compose.ui.Modifier

/** An event a node handles (stand-in): deliverTo hands it to the node. */
interface NodeEvent {
    suspend fun deliverTo(node: Modifier.Node)
}
