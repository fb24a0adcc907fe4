// Stand-ins for library internals that app.dispatch.TaskRunner's merged library branches touch (R8 copies
// of library classes whose internals are not public, or of libraries the build does not serve); no app
// path runs those branches. Each declares only what its branch uses, or forwards to the served library.
package app.player

/** Branch 7: a player's idle time and owner. */
interface IdleTracker {
    var idleMillis: Long
    val owner: Owner

    interface Owner {
        val state: Any?
    }
}

interface PlayerState {
    var expired: Boolean
}
