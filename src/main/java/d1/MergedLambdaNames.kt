// (h1_2 and h3_2 are in ComposerMinified.kt.) Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: stand-ins for compose-runtime internals.
package d1

/** compose-runtime's CompositionImpl (internal): y = record a read of value. */
interface r_2 {
    fun y(value: Any?)
}

/** compose-runtime's RememberObserverHolder (internal): a() = the wrapped observer. */
interface r2_2 {
    fun a(): Any?
}
