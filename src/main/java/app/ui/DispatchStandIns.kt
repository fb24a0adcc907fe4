// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package app.ui

/** A merged holder of four slots: a metrics builder (kind 4) or a store and scheduler pair. */
class x_2 {
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
}
