// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package v3

/** A future's completer: b sets its value. */
interface i {
    fun b(value: Any?): Boolean
}

/** A callback-to-future resolver: c attaches the completer and names the future. */
interface j_2 {
    fun c(completer: i): String
}
