// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package db

/** An immutable list. */
interface w0

/** Its builder: a adds, f builds. */
interface d0_2 {
    fun a(value: Any?): d0_2
    fun f(): w0
}

object g0_2 {
    /** A new builder (an immutable-list builder in a shaded collections library). */
    @JvmStatic fun j(): d0_2 = throw UnsupportedOperationException("shaded collections builder")
}
