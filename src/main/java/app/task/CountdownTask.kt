// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.task

/** Branch 14: a task finished once its count reaches zero. */
interface CountdownTask {
    val lock: Any
    val closed: Boolean
    var remaining: Long
    fun fail(e: Throwable)
    fun finish()
}
