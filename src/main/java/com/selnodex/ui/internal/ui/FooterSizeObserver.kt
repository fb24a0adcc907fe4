package com.selnodex.ui.internal.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Stores the footer's measured height whenever it changes to a positive value.
 */
internal class FooterSizeObserver(
    private val measuredFooterHeightPxState: MutableIntState,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val measuredHeight = size.height
        // Zero heights are ignored, so a known footer height is never reset to zero. Equal values
        // are not rewritten.
        if (measuredHeight > 0 && measuredFooterHeightPxState.intValue != measuredHeight) {
            measuredFooterHeightPxState.intValue = measuredHeight
        }
    }
}
