// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.ui2

/** Branch 6: the failure a registered end listener raises in the inlined dispatch. */
object ExceptionFactory {
    fun create(index: Int, listeners: List<*>): Throwable = IllegalStateException("end listener $index of ${listeners.size}")
}
