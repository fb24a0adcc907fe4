package com.selnodex.ui.internal.ui

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.selnodex.ui.internal.utils.getActivityOrNull

/**
 * Disposal of the screen lifecycle effect: calls [onExit] unless the hosting
 * activity is only being recreated for a configuration change, then removes
 * [observer] from [lifecycleOwner].
 */
class ActivityExitDisposable(
    private val context: Context,
    private val onExit: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        val activity = context.getActivityOrNull()
        // If no activity is found, this counts as a real exit and onExit runs. The observer is
        // removed in every case, after onExit.
        if (activity == null || !activity.isChangingConfigurations) {
            onExit()
        }
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
