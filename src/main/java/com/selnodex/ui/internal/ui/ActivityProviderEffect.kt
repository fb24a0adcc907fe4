/*
 * A DisposableEffect body that gives the view model an ActivityProvider for this Context while the
 * effect is active, and clears it on dispose.
 */
package com.selnodex.ui.internal.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class ActivityProviderEffect(
    private val viewModel: FlowViewModel,
    private val context: Context,
) : ((DisposableEffectScope) -> DisposableEffectResult) {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.setActivityProvider(ActivityProvider(context))
        // Disposal also clears the context-aware listener, so neither it nor the provider outlives
        // the effect.
        return scope.onDispose {
            viewModel.setActivityProvider(null)
            viewModel.setContextAwareListener(null)
        }
    }
}
