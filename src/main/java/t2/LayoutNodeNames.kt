// Compose UI's LayoutNode and node-chain pieces (internal to ui) under the minified names app.semantics.SemanticsNodes
// uses: j0_2 LayoutNode (S its node chain, x() its semantics configuration,
// J() attached, I() placed), j2_2 SemanticsModifierNode, k_2 DelegatingNode (o its first delegate).
package t2

open class j0_2 {
    @JvmField val S = NodeChain()
    @JvmField var isAttached = false
    @JvmField var isPlaced = false
    @JvmField var semanticsConfiguration: app.semantics.q_2? = null

    fun x(): app.semantics.q_2? = semanticsConfiguration

    fun J(): Boolean = isAttached

    fun I(): Boolean = isPlaced

    /** The chain's head node (f). */
    class NodeChain {
        @JvmField var f = t1.t_2()
    }
}

interface j2_2

open class k_2 : t1.t_2() {
    @JvmField var o: t1.t_2? = null
}
