// Compose UI's Modifier.Node as app.semantics.SemanticsNodes walks it (its kind sets and
// child link are internal to ui, so they stand here under their JVM names).
package t1

open class t_2 {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var child: t_2? = null

    /** The node itself (Modifier.Node.node). */
    val node: t_2 get() = this

    fun `getKindSet$ui`(): Int = kindSet

    fun `getAggregateChildKindSet$ui`(): Int = aggregateChildKindSet

    fun `getChild$ui`(): t_2? = child
}
