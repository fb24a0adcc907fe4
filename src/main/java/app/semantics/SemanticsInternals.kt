// Declarations for the Compose UI semantics internals the app.semantics.SemanticsNodes names
// under their minified names (SemanticsOwner's uncovered-node collection). Compose UI keeps LayoutNode,
// SemanticsNode's fields, SemanticsConfiguration's map and Modifier.Node's kind sets internal, so these are
// the smallest shapes the file's lines use; extensions forward the minified members of public types
// (Rect.e = intersect, Rect.f = isEmpty, MutableIntObjectMap.i = set).
package app.semantics

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.geometry.Rect

/** SemanticsPropertyKey: c tells whether the property hides what is under it. */
open class b0_2<T>(@JvmField val name: String, @JvmField val c: Boolean = false)

/** SemanticsConfiguration: its property map (n) and whether it merges descendants (p). */
class q_2 {
    @JvmField val n = PropertyMap()
    @JvmField var p = false

    /** The configuration's keys and values with the ScatterMap layout the coverage scan reads (a = metadata, b = keys). */
    class PropertyMap {
        @JvmField var a = LongArray(1) { -0x7f7f7f7f7f7f7f80L }
        @JvmField var b = arrayOfNulls<Any?>(8)
        private val values = HashMap<Any?, Any?>()

        fun g(key: Any?): Any? = values[key]

        fun c(key: Any?): Boolean = values.containsKey(key)
    }
}

/** The semantics properties SemanticsNodes tests for (clipping and hiding ones). */
object y_2 {
    @JvmField val w = b0_2<Any?>("ClipToBounds")
    @JvmField val v = b0_2<Any?>("ClipChildren")
    @JvmField val q = b0_2<Any?>("InvisibleToUser", true)
    @JvmField val p = b0_2<Any?>("HideFromAccessibility", true)
}

/** A node's layout coordinates (NodeCoordinator) as the clipping test reads them. */
interface NodeCoordinates {
    /** The coordinates' size, packed as an IntSize. */
    val p: Long

    /** isAttached. */
    fun L(): Boolean

    /** localBoundingBoxOf(other, clipBounds). */
    fun x(other: NodeCoordinates, clipBounds: Boolean): Rect

    /** Whether the node is transparent (hidden). */
    fun V0(): Boolean
}

/** SemanticsNode: its modifier node, layout node (c), id (f), configuration (d) and geometry. */
open class u_2(
    @JvmField val node: Any?,
    @JvmField val mergingEnabled: Boolean,
    @JvmField val c: t2.j0_2,
    @JvmField val d: q_2,
) {
    @JvmField var f = 0
    @JvmField var parentNode: u_2? = null
    @JvmField var coordinates: NodeCoordinates? = null
    @JvmField var children: List<u_2> = emptyList()
    @JvmField var boundsInRoot = Rect.Zero
    @JvmField var touchBounds = Rect.Zero

    /** Whether the node is a fake (merged or replaced) node. */
    open fun p(): Boolean = false

    /** Touch bounds in root. */
    fun m(): Rect = touchBounds

    /** Bounds in root. */
    fun n(): Rect = boundsInRoot

    /** Bounds in window. */
    fun g(): Rect = boundsInRoot

    /** The parent node. */
    fun l(): u_2? = parentNode

    /** The node's coordinates, when it has a layout. */
    fun d(): NodeCoordinates? = coordinates

    companion object {
        /** The node's children (kind 4: unmerged, without fake nodes). */
        @JvmStatic fun j(kind: Int, node: u_2): List<u_2> = node.children
    }
}

/** SemanticsNodeWithAdjustedBounds: the node and its visible bounds. */
class v_2(@JvmField val node: u_2, @JvmField val adjustedBounds: Any)

/** SemanticsOwner: a() is its unmerged root node. */
interface w_2 {
    fun a(): u_2
}

/** Rect.intersect(other). */
fun Rect.e(other: Rect): Rect = intersect(other)

/** Rect.isEmpty. */
fun Rect.f(): Boolean = isEmpty

/** MutableIntObjectMap.set(key, value). */
fun <V> MutableIntObjectMap<V>.i(key: Int, value: V) = set(key, value)

/** The node chain's pop: the last node pushed onto the stack, or null. */
fun <T> t2.l_2.e(stack: e1.e_2<T>?): T? = stack?.pop()

/** IntSize packed (ints) as a Size packed (float bits), as x_2.c takes it. */
fun q3.x_2.H(intSize: Long): Long {
    val w = (intSize shr 32).toInt().toFloat()
    val h = intSize.toInt().toFloat()
    return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
}
