// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package r1

/** The snapshot system's lock (c) and its apply observers (h). */
object n_2 {
    @JvmField val c = Any()
    @JvmField var h: Any? = emptyList<Any?>()
}
