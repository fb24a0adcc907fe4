// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package kb

import java.io.Writer

/** The JSON encoder config. */
interface d_2 {
    val a: Any?
    val b: Any?
    val c: Any?
    val d: Boolean
}

/** The JSON encoder over a writer (b). */
class e_2(@JvmField val b: Writer, a: Any?, c: Any?, d: Any?, e: Boolean) {
    fun e(value: Any?): e_2 = throw UnsupportedOperationException("JSON value encoder")
    fun g() {
        b.flush()
    }
}
