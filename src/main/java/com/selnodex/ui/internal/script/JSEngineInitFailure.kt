/*
 * Builds, only when invoked, text reporting that JS engine setup failed and scripting is disabled,
 * given any Throwable.
 */
package com.selnodex.ui.internal.script

private class JSEngineInitFailure(
    private val e: Throwable,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: JS engine initialization failed; scripting disabled: ${e.localizedMessage}"
    }
}
