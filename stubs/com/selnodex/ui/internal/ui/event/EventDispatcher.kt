// STAND-IN for the hosted paywall SDK's missing core: its event dispatcher, which has no subscribers here.
package com.selnodex.ui.internal.ui.event

import androidx.compose.runtime.staticCompositionLocalOf

enum class LifecyclePhase { WILL_APPEAR, DID_APPEAR, WILL_DISAPPEAR, DID_DISAPPEAR }

class EventDispatcher {
    fun publishLifecycle(phase: LifecyclePhase, instanceId: String, transitionId: String?, epoch: Int) = Unit
}

val LocalEventDispatcher = staticCompositionLocalOf { EventDispatcher() }
