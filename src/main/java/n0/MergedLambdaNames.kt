// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's text context-menu internals (stand-ins).
package n0

/** A menu state: d = its handle callback. */
interface e_2 {
    val d: (Any?) -> Any?
}

/** A menu handle. */
interface h_2
