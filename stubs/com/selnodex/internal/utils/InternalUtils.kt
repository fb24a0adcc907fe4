// STAND-IN for the hosted paywall SDK's missing core: internal helpers, and the runnable that starts the
// fetch of a placement's flow (LifecycleManager.a, run by app.dispatch.TaskRunner kind 11).
package com.selnodex.internal.utils

import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexFlow
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

annotation class InternalSelnodexApi

fun selnodexError(message: String, selnodexErrorCode: SelnodexErrorCode) = SelnodexError(message, selnodexErrorCode)

class LifecycleManager(private val placementId: String, private val callback: ResultCallback<SelnodexResult<SelnodexFlow>>) {
    companion object {
        @JvmStatic
        fun a(manager: LifecycleManager) = Selnodex.getPaywall(manager.placementId, manager.callback)
    }
}
