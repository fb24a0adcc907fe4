/*
 * Lifecycle observer that runs onEnter on the first ON_RESUME only and records that in the shared
 * hasAppeared state; it ignores every other event.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ScreenLifecycleObserver(
    private val hasAppeared: MutableState<Boolean>,
    private val onEnter: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Setting the flag before calling onEnter makes later resumes skip the call for as
                // long as hasAppeared stays true.
                if (!hasAppeared.value) {
                    hasAppeared.value = true
                    onEnter()
                }
            }

            else -> {}
        }
    }
}
