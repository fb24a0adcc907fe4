/*
 * Builds, only when invoked, a purchase-callback error message quoting the callback id and the
 * exception's localized text.
 */
package com.selnodex.ui.internal.script

private class InvokePurchaseCallbackError(
    private val callbackId: String,
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error invoking purchase callback for '$callbackId': ${e.localizedMessage}"
    }
}
