// Declarations for the measure-result factory SwitchDispatcher implements.
package layout

import nodes.Node
import policies.Policy

/** A node measured under a policy. */
class MeasureResult(@JvmField val node: Node, @JvmField val policy: Policy)

/** Builds a node's measure result. */
interface MeasureFactory {
    fun create(node: Node): MeasureResult
}

object LayoutDefaults {
    @JvmField val DEFAULT_POLICY: Policy = object : Policy {}
}
