// Stand-ins for the kotlinx.coroutines flow internals that ResumableTask (app.ui) cases 11 to 13 touch
// (ChannelFlow and its operators); kotlinx.coroutines keeps them internal.
package app.channelflow

import app.channels.ProducerContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** ChannelFlow.collectTo(scope). */
interface ChannelStream {
    fun collectTo(producer: ProducerContext, cont: Continuation<*>): Any?
}

/** A chained operator's flow.collect(collector). */
interface StreamChain {
    fun collectInto(collector: FlowCollector<Any?>, cont: Continuation<*>): Any?
}

/** A collector that passes values on downstream. */
interface ForwardingCollector : FlowCollector<Any?>
