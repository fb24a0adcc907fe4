/*
 * Works out, for a tree of u_2 nodes, which part of each node's bounds is still visible once nodes
 * processed before it have taken their share, and records the result in an int-keyed map.
 * getAllUncoveredSemanticsNodesToIntObjectMap seeds one shared Region with the root's bounds and
 * starts collectUncoveredNodes. That function records a node, recurses into its children from last
 * to first, and afterwards subtracts the node's bounds from the shared Region when isCovered says
 * so, so earlier siblings and later nodes see less free area. When a node's clip differs from that
 * of its nearest clipping ancestor, its subtree goes through clipAndCollect with a Region of its
 * own. createSemanticsNode is separate: it builds a u_2 from the first j2_2 found among the layout
 * node's chain nodes and their delegates.
 */
package app.semantics

import android.graphics.Region
import android.os.Trace
import app.semantics.b0_2
import app.semantics.q_2
import app.semantics.u_2
import app.semantics.v_2
import app.semantics.w_2
import app.semantics.y_2
import app.ui.render.RegionHolder
import t2.j0_2
import t2.j2_2

/** Bounds used for a node whose parent is not attached. */
@JvmField
val DefaultBounds = z1.g_2(0.0f, 0.0f, 10.0f, 10.0f)

/**
 * Creates a semantics node for [layoutNode] from the first semantics modifier node found in its
 * node chain.
 */
fun createSemanticsNode(layoutNode: j0_2, mergingEnabled: Boolean): u_2 {
    val nodes = layoutNode.S
    var semanticsModifier: t1.t_2? = null
    // Kind bit 8 marks semantics nodes; delegates of delegating nodes are searched as well.
    if ((nodes.f.`getAggregateChildKindSet$ui`() and 8) != 0) {
        // The outer loop follows getChild$ui and stops as soon as no later node carries bit 8 in
        // its aggregate kind set.
        var node: t1.t_2? = nodes.f
        search@ while (node != null) {
            if ((node.`getKindSet$ui`() and 8) != 0) {
                var current: t1.t_2? = node
                // Created only when a delegating node has two or more matching delegates, with
                // room for 16 entries.
                var stack: e1.e_2<t1.t_2>? = null
                while (current != null) {
                    if (current is j2_2) {
                        semanticsModifier = current
                        break@search
                    }
                    // A single matching delegate simply becomes current and the loop goes on. For
                    // delegates A (bit 8), B (no bit) and C (bit 8), A first becomes current; at C
                    // the count is 2, so A and C are both pushed and current is cleared.
                    if ((current.`getKindSet$ui`() and 8) != 0 && current is t2.k_2) {
                        var delegate: t1.t_2? = current.o
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.`getKindSet$ui`() and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = e1.e_2(arrayOfNulls<t1.t_2>(16))
                                    }
                                    if (current != null) {
                                        stack.c(current)
                                        current = null
                                    }
                                    stack.c(delegate)
                                }
                            }
                            delegate = delegate.`getChild$ui`()
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Reached when current is neither a j2_2 nor a delegating node with exactly
                    // one match; t2.l_2.e(stack) supplies the next candidate.
                    current = t2.l_2.e(stack)
                }
            }
            if ((node.`getAggregateChildKindSet$ui`() and 8) == 0) {
                break
            }
            node = node.`getChild$ui`()
        }
    }
    // The `!!` throws when the search found no j2_2, so layoutNode must carry one.
    val semanticsNode = (semanticsModifier!! as j2_2 as t1.t_2).node
    val config = layoutNode.x()
    return u_2(semanticsNode, mergingEnabled, layoutNode, config ?: q_2())
}

/**
 * Collects every semantics node that is not covered by another one, keyed by id (the root's key
 * is -1), together with its visible bounds.
 */
fun getAllUncoveredSemanticsNodesToIntObjectMap(
    root: w_2,
    uncoveredNodesFilter: (u_2) -> Boolean
): r.u_2<v_2> {
    // The finally block ends the trace section on the early return and on exceptions too.
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val rootSemanticsWrapper = root.a()

        val rootLayoutNode = rootSemanticsWrapper.c
        // If J() or I() is false on the root's layout node, the shared r.l_2.a is returned instead
        // of a new map.
        if (rootLayoutNode.J() && rootLayoutNode.I()) {
            val parentBounds = rootSemanticsWrapper.g()
            val list = r.u_2<v_2>(48)
            // rezList is the area not yet claimed, starting as the root's g() bounds; the other
            // RegionHolder is scratch that each node overwrites with its own bounds.
            val rezList = RegionHolder(3)
            rezList.setRect(q3.u_2.v(parentBounds))
            collectUncoveredNodes(
                RegionHolder(3),
                rezList,
                nodeRoot = rootSemanticsWrapper,
                parent = rootSemanticsWrapper,
                list,
                uncoveredNodesFilter
            )
            return list
        }
        return r.l_2.a as r.u_2<v_2>
    } finally {
        Trace.endSection()
    }
}

/**
 * stack and rezList are shared by the whole recursion, so the order of the calls decides which
 * node gets an overlapping area.
 */
fun collectUncoveredNodes(
    stack: RegionHolder,
    rezList: RegionHolder,
    nodeRoot: u_2,
    parent: u_2,
    list: r.u_2<v_2>,
    uncoveredNodesFilter: (u_2) -> Boolean
) {
    // A node whose f equals the root's f is stored under key -1 and is entered even when the free
    // area is already empty.
    val belowCache = nodeRoot.f

    val stackBounds = stack.value as Region

    val parentBounds = rezList.value as Region
    val parentLayoutNode = parent.c
    var parentZIndex = parent.f
    val isPlaced = parentLayoutNode.J() && parent.c.I()

    if ((!parentBounds.isEmpty || parentZIndex == belowCache) && (isPlaced || parent.p())) {
        val parentLayoutBounds = q3.u_2.v(parent.m())
        stack.setRect(parentLayoutBounds)

        if (parentZIndex == belowCache) {
            parentZIndex = -1
        }
        // Region.op returns true only when the intersection is non-empty. Bounds (0,0,100,100)
        // against a free area (50,0,200,100) leave (50,0,100,100), and those are recorded.
        val result = stackBounds.op(parentBounds, Region.Op.INTERSECT)
        if (result) {
            val visibleBounds = stackBounds.bounds
            list.i(
                parentZIndex,
                v_2(parent, q3.t_2(visibleBounds.left, visibleBounds.top, visibleBounds.right, visibleBounds.bottom))
            )
            // Walking from the last child down means later children claim area before earlier
            // ones. A child for which the filter returns true is skipped together with its
            // subtree.
            val children = u_2.j(4, parent)
            var hideIsBelowThisParentNode = false

            if (parent.d.p) {
                // Nearest ancestor that carries either of the two clipping properties.
                var siblingClippingParentNode = parent.l()
                while (siblingClippingParentNode != null) {
                    val properties = siblingClippingParentNode.d.n
                    if (properties.c(y_2.w) || properties.c(y_2.v)) {
                        break
                    }
                    siblingClippingParentNode = siblingClippingParentNode.l()
                }
                if (siblingClippingParentNode != null) {
                    val parentNodeClip = parent.d()?.takeIf { it.L() }
                    val clippingSiblingNodeClip = siblingClippingParentNode.d()?.takeIf { it.L() }

                    if (parentNodeClip != null && clippingSiblingNodeClip != null) {
                        // Compares the node's bounds in the ancestor with those bounds adjusted to the
                        // ancestor's size.
                        val parentNodeDefaultClipping = clippingSiblingNodeClip.x(parentNodeClip, false)
                        val zeroBox = parentNodeDefaultClipping.e(
                            q3.x_2.c(0L, q3.x_2.H(clippingSiblingNodeClip.p))
                        )
                        // Set only when both clips exist and pass L() and the two compared values
                        // differ; in every other case the children share rezList.
                        hideIsBelowThisParentNode = parentNodeDefaultClipping != zeroBox
                    }
                }
            }

            val optimizedHide = hideIsBelowThisParentNode

            if (optimizedHide) {
                // Children are clipped against this node's own bounds instead of the shared region.
                val subRoot = RegionHolder(3)
                // The subtree's free area starts from this node's own n() bounds, so what it
                // subtracts never reaches rezList or the siblings outside it.
                subRoot.setRect(q3.u_2.v(parent.n()))
                children.let {
                    for (idx in it.size - 1 downTo 0) {
                        if (uncoveredNodesFilter.invoke(it[idx])) {
                            continue
                        }
                        clipAndCollect(
                            RegionHolder(3),
                            subRoot,
                            nodeRoot,
                            it[idx],
                            list,
                            uncoveredNodesFilter
                        )
                    }
                }
            } else {
                children.let {
                    for (idx in it.size - 1 downTo 0) {
                        if (uncoveredNodesFilter.invoke(it[idx])) {
                            continue
                        }
                        collectUncoveredNodes(
                            stack,
                            rezList,
                            nodeRoot,
                            it[idx],
                            list,
                            uncoveredNodesFilter
                        )
                    }
                }
            }

            // This runs after the children, so the node's full layout bounds, not just its visible
            // part, are removed only for nodes visited later.
            if (isCovered(parent)) {
                parentBounds.op(
                    parentLayoutBounds.a, parentLayoutBounds.b,
                    parentLayoutBounds.c, parentLayoutBounds.d, Region.Op.DIFFERENCE
                )
            }
        } else if (parent.p()) {
            // A node with p() set but no visible intersection is still recorded, using fallback
            // bounds.
            addNodeWithBounds(list, nodeRoot, parent)
        } else if (parentZIndex == -1) {
            // The root is recorded even when nothing of it is visible.
            val visibleBounds = stackBounds.bounds
            list.i(
                parentZIndex,
                v_2(parent, q3.t_2(visibleBounds.left, visibleBounds.top, visibleBounds.right, visibleBounds.bottom))
            )
        }
    }
}

/**
 * Works like collectUncoveredNodes, except that the J()/I() check and the empty-area check cut off
 * the whole subtree. rectManager and rezList are reused all the way down.
 */
fun clipAndCollect(
    rectManager: RegionHolder,
    rezList: RegionHolder,
    rootParent: u_2,
    parent: u_2,
    list: r.u_2<v_2>,
    uncoveredNodesFilter: (u_2) -> Boolean,
) {
    val stackBounds = rectManager.value as Region
    val hiddenLayerArea =
        rezList.value as Region

    // Even on this early exit, a node with p() set is still recorded through addNodeWithBounds.
    if (!parent.c.J() || !parent.c.I() || hiddenLayerArea.isEmpty) {
        if (parent.p()) {
            addNodeWithBounds(list, rootParent, parent)
        }
        return
    }

    val parentLayoutBounds = q3.u_2.v(
        parent.m().let {
            // When m().f() holds, n() is used instead of m().
            if (it.f()) parent.n() else it
        }
    )

    rectManager.setRect(parentLayoutBounds)
    val result = stackBounds.op(hiddenLayerArea, Region.Op.INTERSECT)

    if (result) {
        // Same key rule as the shared path: the root's id becomes -1.
        val parentZIndex =
            if (parent.f == rootParent.f) -1 else parent.f
        val visibleBounds = stackBounds.bounds
        list.i(
            parentZIndex,
            v_2(parent, q3.t_2(visibleBounds.left, visibleBounds.top, visibleBounds.right, visibleBounds.bottom))
        )

        val children = u_2.j(4, parent)
        children.let {
            for (idx in it.size - 1 downTo 0) {
                if (uncoveredNodesFilter.invoke(it[idx])) {
                    continue
                }

                clipAndCollect(
                    rectManager,
                    rezList,
                    rootParent,
                    it[idx],
                    list,
                    uncoveredNodesFilter
                )
            }
        }

        // The subtraction reaches only the Region passed in, which is the subtree's own subRoot.
        if (isCovered(parent)) {
            hiddenLayerArea.op(
                parentLayoutBounds.a, parentLayoutBounds.b,
                parentLayoutBounds.c, parentLayoutBounds.d, Region.Op.DIFFERENCE
            )
        }
    }
}

/**
 * Records parent with the g() bounds of its direct l() node when that node and its layout node
 * exist and J() holds; otherwise DefaultBounds (0,0,10,10) is used.
 */
fun addNodeWithBounds(
    list: r.u_2<v_2>,
    rootParent: u_2,
    parent: u_2
) {
    // Uses the direct parent's bounds when it is attached.
    val nodeParent = parent.l()
    val rootBounds = if (nodeParent != null && nodeParent.c != null && nodeParent.c.J()) {
        nodeParent.g()
    } else {
        DefaultBounds
    }
    val parentId = parent.f
    list.i(
        if (parentId == rootParent.f) -1 else parentId,
        v_2(
            parent,
            q3.u_2.v(rootBounds)
        )
    )
}

fun getOrNull(config: q_2, key: b0_2<*>): Any? = config.n.g(key)

/**
 * True when d() is non-null and V0() returns true, or when the config map holds y_2.q or y_2.p.
 * With d() null only the two map keys count.
 */
fun isNodeHidden(parent: u_2): Boolean {
    val rootLayoutNode = parent.d()
    val k = parent.d

    return rootLayoutNode?.V0() == true ||
            k.n.c(y_2.q) ||
            k.n.c(y_2.p)
}

/**
 * A hidden node never subtracts area; otherwise config.p or any key whose c flag is set makes the
 * node covering.
 */
fun isCovered(parent: u_2): Boolean {
    if (isNodeHidden(parent)) {
        return false
    }
    val config = parent.d
    if (config.p) {
        return true
    }
    // Scans the map's occupied slots (8 control bytes per metadata word) for a key with flag c set.
    val map = config.n
    val keys = map.b
    val metadata = map.a
    // Words 0 through size-2 are scanned; the last word in metadata is never read.
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // A byte matches the mask only when its high bit is set and its lowest bit is clear, so
        // this skips words in which all eight bytes have their high bit set.
        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // This is 8 for every word but the last one scanned: for i equal to lastIndex,
            // (0).inv() ushr 31 gives 1, so only 7 bytes are read there.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A control byte below 0x80 marks a filled slot, and its key sits at index i*8+j.
                if ((slot and 0xFFL) < 0x80L) {
                    val index = (i shl 3) + j
                    if ((keys[index] as b0_2<*>).c) {
                        return true
                    }
                }
                slot = slot shr 8
            }
            // Only the last scanned word has a bitCount other than 8, so ending with false here is
            // the same as ending the loop.
            if (bitCount != 8) {
                return false
            }
        }
    }
    return false
}
