// Stand-ins for library classes that app.dispatch.CallbackAdapter's merged library branches touch (R8
// copies of libraries the build does not serve, or of their internals); no app path runs those branches.
// Each declares only what its branch uses, or forwards to the served library.
package app.tasks

/** A finished task of the review library: whether it succeeded, its value and its failure. */
interface TaskResult {
    fun isSuccessful(): Boolean
    fun value(): Any?
    fun failure(): Exception?
}

/** Called once the task finished. */
interface CompletionListener {
    fun onComplete(task: TaskResult)
}
