package app.tasks

import com.google.android.gms.tasks.Task

/** A finished Play services task (the review library's) as the TaskResult CallbackAdapter and DelegatingCallback read. */
class TaskResults(private val task: Task<*>) : TaskResult, ba.g_2 {
    override fun isSuccessful() = task.isSuccessful
    override fun value(): Any? = task.result
    override fun failure(): Exception? = task.exception
    override fun c() = task.isSuccessful
    override fun b(): Any? = task.result
    override fun a(): Exception? = task.exception
}

fun taskResult(task: Task<*>) = TaskResults(task)
