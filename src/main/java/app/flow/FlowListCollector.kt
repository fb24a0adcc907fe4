package app.flow

import androidx.compose.runtime.MutableState as SettableState

class FlowListCollector(
    private val source: UiStateSinkImpl,
    private val target: SettableState<Any?>,
    private val caseIndex: Int,
) {
    suspend fun collect() {
        // A fresh list per call, so repeated collects never share items.
        val collected = ArrayList<Any?>()
        val flow = source.flow

        flow.collect(ListCollector(collected, target, caseIndex))
    }
}
