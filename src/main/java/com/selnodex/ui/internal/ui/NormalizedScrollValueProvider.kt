/*
 * On every call, passes the scroll state and the reverseScrolling flag to normalizedScrollValue
 * and returns its result.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.ScrollState

internal class NormalizedScrollValueProvider(
    private val scrollState: ScrollState,
    private val reverseScrolling: Boolean,
) : () -> Float {
    override fun invoke(): Float = normalizedScrollValue(scrollState, reverseScrolling)
}
