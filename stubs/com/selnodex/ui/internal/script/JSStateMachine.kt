// STAND-IN for the hosted paywall SDK's missing core: its script state machine and WebView engine callbacks.
// There is no script engine here, so scripts are never run and engine results are dropped.
package com.selnodex.ui.internal.script

class JSStateMachine {
    var onEngineStateLost: (() -> Unit)? = null

    suspend fun setupBridgeFunctions() = Unit
}

object JSEngineWebViewPutHandler {
    @JvmStatic
    fun onPutResult(rawResponse: String?) = Unit
}

object JSEngineWebViewPollHandler {
    @JvmStatic
    fun onPollResult(rawResponse: String?) = Unit
}
