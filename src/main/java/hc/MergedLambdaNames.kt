// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin.collections helpers.
package hc

object q_2 {
    /** first + second. */
    fun K0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

object y_2 {
    /** emptyMap(). */
    @JvmField val n: Map<Any?, Any?> = emptyMap()
}
