/*
 * Singleton factory that returns a new Boolean state, starting at false, on each invoke.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HasAppearedProvider : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
