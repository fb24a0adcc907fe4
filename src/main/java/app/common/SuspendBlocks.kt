// Helpers ViewModelSuspendLambda names: a log line (app, plan change) and two blocks of its merged
// library branches (3, 9 and 11), which no app path runs.
package app.common

import android.util.Log
import app.work.PendingWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object LogUtils {
    /** Logs [first] followed by [second] under [tag]. */
    fun logJoined(first: String, second: String, tag: String) {
        Log.i(tag, first + second)
    }
}

/** Stand-in: a block run in a scope, either a pending work item (kind 5) or [block] applied to [value]. */
class BlockLambda(private val value: Any?, private val block: Any?, private val kind: Any?) : suspend (CoroutineScope) -> Any? {
    constructor(work: PendingWork, completion: Continuation<*>?, kind: Int) : this(work as Any?, null, kind as Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 5) (value as PendingWork).perform() else (block as suspend (Any?) -> Any?).invoke(value)
}

/**
 * Stand-in: the snapshot read of a frame loop (library branch 9, a compose-ui internal whose state is
 * not public); [kind] picked the value read from [scope].
 */
class ScopedLambda(private val kind: Int, private val scope: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("compose-ui internal frame-loop state")
}
