// Names that ResumableTask (app.ui) gives Compose runtime pieces: typealiases for the public types and small
// forwarding classes for the frame clock, the collector that produceState/collectAsState runs and the
// predicate Recomposer.join() waits on.
package app.ui.state

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.monotonicFrameClock
import app.coroutines.suspendCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

typealias RecomposeHost = Recomposer

/** The state collectAsState's produceState writes: a MutableState. */
typealias StateSink = MutableState<Any?>

/** collectAsState's collector: each value the flow emits becomes the state's value. */
class StateCollector(private val sink: StateSink, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        sink.value = value
    }
}

/** Recomposer.join()'s predicate: the recomposer has shut down. */
class StatePredicate(private val kind: Int, private val captured: Any?, private val flags: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}

/** A frame callback: runs [action] with the frame time. */
class FrameCallback(private val action: (Long) -> Any?, private val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = action(frameTimeNanos)
}

@OptIn(ExperimentalComposeApi::class)
object FrameClocks {
    /** CoroutineContext.monotonicFrameClock. */
    fun clockOf(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)
}

class FrameClock(private val clock: MonotonicFrameClock) {
    /** MonotonicFrameClock.withFrameNanos(onFrame). */
    fun awaitFrame(onFrame: (Long) -> Any?, cont: Continuation<*>): Any? = suspendCall(cont) { clock.withFrameNanos(onFrame) }
}
