// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package t8

import java.io.BufferedReader

/** A log request body. */
interface i

/** The parsed response: a the next-request wait. */
class m_2(val a: Long) {
    companion object {
        @JvmStatic fun a(reader: BufferedReader): m_2 = throw UnsupportedOperationException("transport response parser")
    }
}
