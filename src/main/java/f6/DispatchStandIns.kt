// Stand-ins for minified library classes (R8 copies of libraries the build does not serve, or of their
// internals) that app.dispatch.DelegatingCallback's merged library branches touch; no app path runs
// those branches. Each declares only what its branch uses.
package f6

import java.net.URL

/** A send response: status, redirect and next-request wait. */
class g_2(val code: Int, val redirect: URL?, val nextRequestMillis: Long)
