// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: kotlin-stdlib helpers, forwarding to the real ones.
package a

object a_2 {
    /** arrayListOf(elements). */
    fun c(vararg elements: Any?): ArrayList<Any?> = arrayListOf(*elements)
}
