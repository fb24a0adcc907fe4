// Names that ResumableTask (app.ui), StateFlowCollector (app.ui) and FlowListCollector give kotlinx.coroutines
// flow types and foundation's interaction source: typealiases for the public types, forwarding functions for the
// suspend calls the state machine makes with its own continuation, and the collectors the two collector
// classes run (as foundation's collectIsPressedAsState and its siblings and material3's components do).
package app.flow

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import app.coroutines.suspendCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

typealias ValueStream = Flow<Any?>
typealias StateStream = StateFlow<Any?>
typealias StreamCollector = FlowCollector<Any?>
typealias UiStateSinkImpl = MutableInteractionSource

/** kotlinx.coroutines' internal SharedFlowImpl, whose collect ResumableTask 17 calls statically. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface SharedStreamImpl : SharedFlow<Any?> {
    companion object {
        /** SharedFlow.collect(collector), which never completes normally. */
        fun collectShared(flow: SharedStreamImpl, collector: FlowCollector<Any?>, cont: Continuation<*>): Any? = suspendCall(cont) { flow.collect(collector) }
    }
}

object StreamOperators {
    /** Flow.first(predicate). */
    fun first(flow: Flow<Any?>, predicate: suspend (Any?) -> Boolean, cont: Continuation<*>): Any? = suspendCall(cont) { flow.first(predicate) }
}

/** Passes each value on to [target]: a channel (a producer's) or another collector. */
class CollectorTask(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (target) {
            is SendChannel<*> -> (target as SendChannel<Any?>).send(value)
            is FlowCollector<*> -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}

/**
 * collectIsPressedAsState (caseIndex 0), collectIsFocusedAsState (1), collectIsHoveredAsState (2) and
 * collectIsDraggedAsState (else): [collected] holds the interactions that started and have not ended, and
 * [target] is whether there is one.
 */
class ListCollector(
    private val collected: ArrayList<Any?>,
    private val target: MutableState<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (caseIndex) {
            0 -> when (value) {
                is PressInteraction.Press -> collected.add(value)
                is PressInteraction.Release -> collected.remove(value.press)
                is PressInteraction.Cancel -> collected.remove(value.press)
            }
            1 -> when (value) {
                is FocusInteraction.Focus -> collected.add(value)
                is FocusInteraction.Unfocus -> collected.remove(value.focus)
            }
            2 -> when (value) {
                is HoverInteraction.Enter -> collected.add(value)
                is HoverInteraction.Exit -> collected.remove(value.enter)
            }
            else -> when (value) {
                is DragInteraction.Start -> collected.add(value)
                is DragInteraction.Stop -> collected.remove(value.start)
                is DragInteraction.Cancel -> collected.remove(value.start)
            }
        }
        target.value = collected.isNotEmpty()
    }
}
