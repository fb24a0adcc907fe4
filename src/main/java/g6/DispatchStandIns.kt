// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package g6

/** A codec-support ranker: e scores a decoder for the target format. */
interface b0_2 {
    fun e(value: Any?): Int
}

/** Decoder info: its MIME type (b) and whether it supports a format (c). */
interface n_2 {
    val b: String?
    fun c(format: Any?, checkProfile: Boolean): Boolean
}

object c0_2 {
    /** The alternative MIME type of a format, if it has one. */
    @JvmStatic fun b(format: Any?): String? = null
}
