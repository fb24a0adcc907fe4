/*
 * Builds, only when invoked, a JS error message naming the failed operation and its error text.
 */
package com.selnodex.ui.internal.script

private class ReportJsErrorMessage(
    private val operation: String,
    private val message: String,
) : kotlin.Function0<String> {
    override fun invoke(): String = "UI v4.1.1 error: JS error during $operation: $message"
}
