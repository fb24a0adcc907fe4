/*
 * When its DisposableEffect is disposed, this writes the saved soft-input mode back to the window.
 * A null window or a null mode makes disposal do nothing.
 */
package com.selnodex.ui.internal.ui

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

internal class ForceAdjustResizeDisposable(
    private val window: Window?,
    private val savedSoftInputMode: Int?,
) : DisposableEffectResult {
    override fun dispose() {
        if (window != null && savedSoftInputMode != null) {
            window.setSoftInputMode(savedSoftInputMode)
        }
    }
}
