/*
 * Logs a sandbox-death warning, runs the optional onEngineStateLost hook, then re-runs
 * setupBridgeFunctions, in that order.
 */
package com.selnodex.ui.internal.script

import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel

internal suspend fun JSStateMachine.recoverFromEngineStateLost() {
    log(SelnodexLogLevel.WARN) { "UI v4.1.1: Sandbox died — re-setting up bridge functions" }
    onEngineStateLost?.invoke()
    setupBridgeFunctions()
}
