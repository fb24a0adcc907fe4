// Declarations for the node and visitor types SwitchDispatcher implements.
package nodes

import geometry.Bounds

/** A layout node a MeasureFactory builds a result for. */
interface Node

/** Tells whether two nodes' bounds match (overlap or containment). */
interface NodeVisitor {
    fun matches(first: Bounds, second: Bounds): Boolean
}
