// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.activity

/** Branch 9: an activity host whose pending work is run. */
interface ActivityHost {
    companion object {
        fun runPending(host: ActivityHost): Unit = throw UnsupportedOperationException("activity host internal")
    }
}

/** Branch 8: a runnable deferred until its owner is ready. */
interface DeferredRunnable {
    var pending: Runnable?
}
