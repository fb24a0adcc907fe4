// Names app.dispatch.MultiActionLambda (R8-merged Compose UI lambdas) imports from this package: ui's
// layout-node internals (stand-ins: ui keeps them internal) and the traversal API.
package app.layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.Density

/** A node coordinator: wrappedBy = the coordinator around it. */
interface Coordinator {
    val wrappedBy: Coordinator?
}

/** A layout node's alignment lines: dirty = to be recomputed, lineMap = the lines and their positions. */
interface AlignmentLinesState {
    val dirty: Boolean
    val lineMap: Map<AlignmentLine, Int>
}

/** The alignment-lines owner (a layout node's measure pass delegate). */
interface AlignmentOwner {
    val placeOrder: Int
    val alignmentLines: AlignmentLinesState
    val innerCoordinator: Coordinator

    fun layoutChildren()
}

/** The alignment lines one owner collects from its children. */
interface AlignmentLineSet {
    val owner: AlignmentOwner

    fun linesFor(coordinator: Coordinator): Map<AlignmentLine, Int>

    fun positionFor(coordinator: Coordinator, line: AlignmentLine): Int

    fun addAlignmentLine(line: AlignmentLine, position: Int, coordinator: Coordinator)

    companion object {
        /** lines.addAlignmentLine(line, position, coordinator). */
        fun addLine(lines: AlignmentLineSet, line: AlignmentLine, position: Int, coordinator: Coordinator) =
            lines.addAlignmentLine(line, position, coordinator)
    }
}

/** A layout node: updateDensity sets its density. */
interface LayoutTreeNode {
    fun updateDensity(density: Density)
}

/** The ruler-providing scope of a layout: the rulers provided, the coordinator, cached size and position, provide. */
interface RulerScope {
    var rulersProvided: Boolean
    val coordinator: RulerCoordinator
    var cachedSize: Long
    var cachedPosition: Long

    fun provide(ruler: Any?, value: Int)
}

/** The coordinator of a ruler scope: its coordinates and layout node. */
interface RulerCoordinator {
    fun coordinates(): androidx.compose.ui.layout.LayoutCoordinates

    fun layoutNode(): RulerNode
}

/** A layout node as the rulers read it: its ruler tracker. */
interface RulerNode {
    val rulerTracker: RulerTracker
}

/** Tracks the rulers' readers: invalidate marks them for a new pass. */
interface RulerTracker {
    fun invalidate()
}

object NodeTraversal {
    /** node.traverseDescendants { visitor(it) } (ui's traversal over TraversableNodes). */
    fun traverseDescendants(node: Any?, visitor: (Any?) -> Any?) =
        (node as TraversableNode).traverseDescendants { visitor(it) as TraverseDescendantsAction }
}
