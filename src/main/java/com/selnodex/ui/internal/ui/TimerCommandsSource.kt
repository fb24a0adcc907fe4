package com.selnodex.ui.internal.ui

import com.selnodex.ui.internal.store.TimerSetCommand

// Reads the timer commands from the flow state, or an empty map when there are none.
internal class TimerCommandsSource(
    private val viewModel: FlowViewModel,
) : () -> Map<String, TimerSetCommand> {
    /**
     * A null state and null ui both give an empty map, never null.
     */
    override fun invoke(): Map<String, TimerSetCommand> = viewModel.state?.ui?.timerCommands ?: emptyMap()
}
