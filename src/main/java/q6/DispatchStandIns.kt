// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package q6

/** A stream's metadata: e the sample rate, j the total samples. */
interface r_2 {
    val e: Long
    val j: Long
}

/** A seek map: a turns a time (µs) into a sample position. */
interface f_2 {
    fun a(l: Long): Long
}
