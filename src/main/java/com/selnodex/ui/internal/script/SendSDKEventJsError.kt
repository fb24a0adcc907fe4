/*
 * Builds, only when invoked, a sendSDKEvent error message carrying the JS error text as given.
 */
package com.selnodex.ui.internal.script

private class SendSDKEventJsError(
    private val errorMessage: String,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: JS error during sendSDKEvent: $errorMessage"
    }
}
