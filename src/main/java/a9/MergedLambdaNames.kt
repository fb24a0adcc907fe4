// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: a counter holder whose o holds the count (an AtomicInteger); stand-in shape.
package a9

interface d_2 {
    val o: Any?
}
