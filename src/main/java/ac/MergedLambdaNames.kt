// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: R8's API-class outline (a plain pass-through).
package ac

object u_2 {
    fun j(value: Any?): Any? = value
}
