/*
 * Draws the footer at the bottom center of the enclosing BoxWithConstraints, inside its own
 * vertically scrollable box, so a footer taller than the available space can still scroll.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.element.UIElement
import com.selnodex.ui.internal.ui.element.render

@Composable
internal fun BoxWithConstraintsScope.FlatLayoutFooter(
    footer: UIElement,
    dispatch: (Message) -> Unit,
    footerSizeProbe: Modifier,
    footerScrollState: ScrollState,
) {
    Box(
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .verticalScroll(footerScrollState),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The caller's footerSizeProbe heads the chain, so the probe sees the footer with its base
        // parameters already applied and lets the caller observe its size.
        footer.render(
            dispatch,
            footerSizeProbe
                .fillWithBaseParams(footer),
        )
    }
}
