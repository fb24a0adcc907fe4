package app.ui.channelflow

import app.ui.flow.CommandStep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

/**
 * The channel flow of sharing commands in ViewModelSuspendLambda's merged shareIn branch (5): the
 * strategy's SharingStarted.command over the subscription count, buffered as given.
 */
class BufferedFlow(step: CommandStep, counts: StateFlow<Int>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    Flow<Any?> by step.strategy.command(counts).buffer(capacity, overflow).flowOn(context)
