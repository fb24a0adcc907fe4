// Declarations for a guarded completion listener the DispatchRunnable (kind 1) runs.
package app.executor

/** A task with the lock its listener runs under. */
open class GuardedTask(@JvmField val listener: Any?) {
    @JvmField val lock = Any()
}

/** Called when a task completes. */
interface TaskCallback {
    fun onComplete()
}
