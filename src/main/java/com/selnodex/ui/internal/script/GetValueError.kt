/*
 * Builds, only when invoked, a getValue error message from the exception's localized text.
 */
package com.selnodex.ui.internal.script

private class GetValueError(
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error in getValue: ${e.localizedMessage}"
    }
}
