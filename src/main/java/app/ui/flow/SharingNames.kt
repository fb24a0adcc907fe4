// kotlinx-coroutines flow types and calls under the names ViewModelSuspendLambda uses: the view
// model's flows are MutableState2, and the merged shareIn branches (4, 5) use the rest. Each
// forwards to the library.
package app.ui.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

typealias MutableState2 = MutableSharedFlow<Any?>
typealias ValueStream = Flow<Any?>
typealias FlowSource = SharingStarted
typealias ShareCommand = SharingCommand

object ShareModes {
    val IMMEDIATE: SharingStarted = SharingStarted.Eagerly
    val ON_FIRST_SUBSCRIBER: SharingStarted = SharingStarted.Lazily
}

/** The sharing strategy whose commands BufferedFlow carries. */
class CommandStep(val strategy: SharingStarted, completion: Continuation<*>?)

/** [upstream] with each value passed through [step]. */
class MappedFlow(kind: Int, upstream: Flow<Any?>, step: suspend (Any?) -> Any?) : Flow<Any?> by upstream.map(step)

/** Waits for a subscriber count that passes the test. */
class CountPredicate(private val arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(count: Any?): Boolean = (count as Int) > 0
}

@Suppress("UNCHECKED_CAST")
object Flows {
    /** No value yet (the library's NO_VALUE marker is internal). */
    val NONE = Any()

    fun dedupe(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    suspend fun collectWith(flow: Flow<Any?>, action: suspend (Any?) -> Any?) = flow.collectLatest { action(it) }

    suspend fun awaitFirst(flow: Flow<*>, predicate: suspend (Any?) -> Boolean): Any? = flow.first { predicate(it) }
}
