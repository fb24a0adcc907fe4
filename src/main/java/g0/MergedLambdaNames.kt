// Minified library names (R8) that the merged lambda classes app.ui.DispatchLambda and
// app.ui3.ComposeLambdaDispatcher name: foundation's lazy-grid internals (stand-ins: the grid keeps them internal).
package g0

/** LazyGridState: d = its scroll position. */
interface h0_2 {
    val d: GridScrollPosition
}

/** LazyGridScrollPosition: f = its nearest-range state. */
interface GridScrollPosition {
    val f: Any?
}

/** LazyGridIntervalContent. */
interface s_2

/** LazyGridItemProviderImpl(state, intervalContent, keyIndexMap). */
class t_2(@JvmField val a: h0_2, @JvmField val b: s_2, @JvmField val c: Any?)
