/*
 * Builds, only when invoked, a timer-callback error message quoting the timer id and the
 * exception's localized text.
 */
package com.selnodex.ui.internal.script

private class InvokeTimerCallbackError(
    private val timerId: String,
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error invoking timer callback for '$timerId': ${e.localizedMessage}"
    }
}
