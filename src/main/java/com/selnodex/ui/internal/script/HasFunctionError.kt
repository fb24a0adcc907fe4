/*
 * Builds, only when invoked, a hasFunction error message naming the dot-joined path, so [ui,
 * close] reads 'ui.close'.
 */
package com.selnodex.ui.internal.script

private class HasFunctionError(
    private val path: List<PathComponent>,
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error checking hasFunction for '${path.joinToString(".", transform = { it.value })}': ${e.localizedMessage}"
    }
}
