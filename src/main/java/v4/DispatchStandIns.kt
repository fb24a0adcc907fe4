// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package v4

/** Insets-animation callbacks: b the registered ones, c and d the last seen insets. */
interface d_2 {
    val b: List<Any?>
    var c: Any?
    var d: Any?
}

/** One callback: a its listeners. */
interface a_2 {
    val a: List<Any?>
}
