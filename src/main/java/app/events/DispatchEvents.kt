// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.events

/** A listener-set event: invoke runs it on one listener. */
interface ListenerEvent {
    fun invoke(listener: Any?)
}

/** An event loop tasks are posted to (TaskRunner kind 1). */
interface EventLoop {
    fun post(task: Any?)
}
