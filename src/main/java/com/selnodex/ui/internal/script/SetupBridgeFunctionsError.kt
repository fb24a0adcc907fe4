/*
 * Builds, only when invoked, a bridge-script loading error message from the exception's localized
 * text.
 */
package com.selnodex.ui.internal.script

private class SetupBridgeFunctionsError(
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error loading bridge script: ${e.localizedMessage}"
    }
}
