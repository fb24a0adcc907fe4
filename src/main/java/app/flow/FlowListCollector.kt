/*
 * Collects the interactions emitted by source, passing each to a ListCollector that shares the
 * list, target and caseIndex.
 */
package app.flow

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

class FlowListCollector(
    private val source: MutableInteractionSource,
    private val target: MutableState<Any?>,
    private val caseIndex: Int,
) {
    suspend fun collect() {
        // A new list on every call, so separate collect calls never share gathered items.
        val collected = ArrayList<Any?>()
        val flow = source.interactions

        flow.collect(ListCollector(collected, target, caseIndex))
    }
}
