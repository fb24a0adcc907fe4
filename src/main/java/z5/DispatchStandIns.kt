// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package z5

/** Decoder counters: g the dropped buffers, e the skipped ones. */
interface e_2 {
    val g: Int
    val e: Int
}
