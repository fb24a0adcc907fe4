/*
 * Turns each Float the collected flow emits into a Message.ValueChanged carrying the given binding
 * and screen, and hands it straight to dispatch.
 */
package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.utils.TwoWayBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollValueFlowCollector(
    private val dispatch: (Message) -> Unit,
    private val binding: TwoWayBinding,
    private val screen: NavigationEntry?,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        dispatch(Message.ValueChanged(binding, value, screen))
    }
}
