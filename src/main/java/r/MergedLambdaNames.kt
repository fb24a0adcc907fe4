// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: androidx.collection's ScatterSet storage (stand-in: its arrays are internal).
package r

/** ScatterSet: a = its metadata (one byte per slot, eight to a long), b = its elements. */
interface f0_2 {
    val a: LongArray
    val b: Array<Any?>
}
