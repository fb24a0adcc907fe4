// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package t5

/** A listener-set event: invoke runs it on one listener. */
interface h_2 {
    fun invoke(listener: Any?)
}

/** A deferred UI action. */
interface d_2 {
    fun h()
}
