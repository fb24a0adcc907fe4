/*
 * Reads the scroll state's maxValue again on each call rather than keeping a stored copy.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.ScrollState

internal class ScrollValueProvider(private val scrollState: ScrollState) :
    () -> Int {
    override fun invoke(): Int = scrollState.maxValue
}
