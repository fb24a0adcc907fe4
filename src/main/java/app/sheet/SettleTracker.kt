// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.sheet

/** Branch 26: a side sheet's settling runnable. */
interface SettleTracker {
    var posted: Boolean
    val behavior: Any?
    val targetState: Int
    fun settleTo(state: Int)
}
