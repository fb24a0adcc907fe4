/*
 * Lays out the screen's main content in a full-width, IME-padded, vertically scrolling column. It
 * chooses either a height-tracked variant or a plain flow variant. Both branches wrap the content
 * in withActiveAnimations. Both then append a spacer equal to the measured footer height, which
 * gives the column extra scrollable room of the footer's size.
 */
package com.selnodex.ui.internal.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.selnodex.ui.internal.store.Message
import com.selnodex.ui.internal.ui.attributes.toComposeHorizontalAlignment
import com.selnodex.ui.internal.ui.element.withActiveAnimations
import com.selnodex.ui.internal.utils.ContentWrapper

@Composable
internal fun FlatLayoutScreenContent(
    contentFillsViewport: Boolean,
    wrapper: ContentWrapper,
    contentScrollState: ScrollState,
    measuredContentHeightPxState: MutableIntState,
    dispatch: (Message) -> Unit,
    measuredFooterHeightPxState: MutableIntState,
    density: Density,
) {
    // When this is true, the content goes through FlatLayoutContent, which records its height into
    // measuredContentHeightPxState and pins it. Otherwise FlatLayoutFlowContent renders it at its
    // natural size.
    if (contentFillsViewport) {
        Column(
            horizontalAlignment = wrapper.contentAlign.toComposeHorizontalAlignment(),
            modifier = Modifier.fillMaxWidth(1f).imePadding()
                .verticalScroll(contentScrollState),
        ) {
            // The state is read during composition, so a newly stored height triggers
            // recomposition. That passes the new value down and moves FlatLayoutContent from
            // invisible to a fixed height.
            val measuredContentHeightPx = measuredContentHeightPxState.intValue
            withActiveAnimations(wrapper.content, dispatch) {
                FlatLayoutContent(
                    wrapper = wrapper,
                    dispatch = dispatch,
                    measuredContentHeightPxState = measuredContentHeightPxState,
                    measuredContentHeightPx = measuredContentHeightPx,
                    density = density,
                )
            }
            // Reserves room for the footer once its height is known.
            val measuredFooterHeightPx = measuredFooterHeightPxState.intValue
            // A height of zero or less adds no spacer. For example, a 96 px footer at density 2.0
            // gives a spacer of 48.dp.
            if (measuredFooterHeightPx > 0) {
                Spacer(Modifier.height(with(density) { measuredFooterHeightPx.toDp() }))
            }
        }
    } else {
        Column(
            horizontalAlignment = wrapper.contentAlign.toComposeHorizontalAlignment(),
            modifier = Modifier.fillMaxWidth(1f).imePadding()
                .verticalScroll(contentScrollState),
        ) {
            withActiveAnimations(wrapper.content, dispatch) {
                FlatLayoutFlowContent(
                    wrapper = wrapper,
                    dispatch = dispatch,
                )
            }
            // Reserves room for the footer once its height is known.
            val measuredFooterHeightPx = measuredFooterHeightPxState.intValue
            // Same rule as the filling branch: only a positive footer height produces a spacer.
            if (measuredFooterHeightPx > 0) {
                Spacer(Modifier.height(with(density) { measuredFooterHeightPx.toDp() }))
            }
        }
    }
}
