// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package.
package app.traversal

import androidx.compose.ui.Modifier

/** A drag-and-drop node as its traversal reads it (stand-in): its node, active child and last event. */
interface LinkedNode {
    val node: Modifier.Node
    var activeChild: Any?
    var lastEvent: Any?
}
