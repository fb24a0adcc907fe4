/*
 * Builds, only when invoked, a failed-action error message; path components join with dots, so [a,
 * b] reads 'a.b'.
 */
package com.selnodex.ui.internal.script

private class ExecuteActionError(
    private val funcPath: List<PathComponent>,
    private val e: Exception,
) : kotlin.Function0<String> {
    override fun invoke(): String {
        return "UI v4.1.1 error: Error executing action '${funcPath.joinToString(".", transform = { it.value })}': ${e.localizedMessage}"
    }
}
