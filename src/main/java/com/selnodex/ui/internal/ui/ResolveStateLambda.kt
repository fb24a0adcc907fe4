/*
 * Exposes viewModel.resolveState as a composable function value, so each invocation resolves the
 * state inside composition.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.Composable
import com.selnodex.ui.internal.script.StateAccessor

internal class ResolveStateLambda(
    private val viewModel: FlowViewModel,
) : (@Composable () -> StateAccessor) {
    @Composable
    override fun invoke(): StateAccessor =
        viewModel.resolveState()
}
