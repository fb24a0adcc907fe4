// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.loader

import android.os.Trace

/** Branch 10: trace sections. */
object LoaderCallback {
    fun beginTrace(name: String) = Trace.beginSection(name)
}
