package app.work

/** Stand-in: the work item ViewModelSuspendLambda's merged library branch 3 runs under a lock; its real type is unknown. */
interface PendingWork {
    suspend fun perform(): Any?
}
