/*
 * Forwards the events of a UiStateSource, which must be a UiStateSinkImpl, to a SinkCollector
 * built from target and variant.
 */
package app.ui

import app.flow.UiStateSinkImpl
import interaction.UiStateSource
import state.UiStateTarget

class StateFlowCollector(
    val sink: UiStateSource,
    val target: UiStateTarget,
    val variant: Int,
) {
    suspend fun run() {
        val sinkFlow = sink as UiStateSinkImpl
        sinkFlow.events.collect(SinkCollector(target, variant))
    }
}
